package com.privatix.taxiritm.ui.order.make.content.chooseaddress

import addresssections.AddressListItem
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks2.CallbackHandler
import app.chooseaddress.binding.AddressListFragment
import app.chooseaddress.binding.AddressListResult
import app.chooseaddress.binding.AddressSourceData
import app.chooseaddress.binding.ClearButtonTouchListener
import app.chooseaddress.binding.CorpBindingStateJob
import app.chooseaddress.binding.FieldTextWatcher
import app.chooseaddress.binding.FromFocusListener
import app.chooseaddress.binding.FromTabFocusListener
import app.chooseaddress.binding.HistoryItemBinder
import app.chooseaddress.binding.ToFocusListener
import app.chooseaddress.binding.ToTabFocusListener
import app.chooseaddress.binding.collectCorpFromRoutePoint
import app.chooseaddress.binding.collectCorpToRoutePoint
import app.chooseaddress.binding.collectFromRoutePoint
import app.chooseaddress.binding.collectToRoutePoint
import app.chooseaddress.binding.fromAddressWatcher
import app.chooseaddress.binding.observeVisibility
import app.data.location.PlacesDataSource
import app.ui.binding2.ChooseAddressBinding
import chooser.ChooseAddressInjector
import clicks.ClickListenerWrapper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.privatix.taxiritm.R
import com.privatix.taxiritm.network.models.RoutePointDTO
import dagger.hilt.android.internal.managers.FragmentComponentManager
import kotlinx.coroutines.launch
import pickonmap.AddressType

/**
 * The address dialog of the order screen: the "from" and "to" fields, pages of saved addresses
 * (history, favourites, airports, stations, or the corporate FROM and TO lists) and the geocoder's
 * suggestions for the typed text. The picked point goes back to the opener as an AddressResult
 * under "AddressFragmentResult"; the map buttons open the pin picker.
 */
class ChooseAddressDialog : BottomSheetDialogFragment() {

    /** The field a pick fills; STOP adds a stop and keeps the field fixed. */
    enum class AddressSide { FROM, TO, STOP }

    /** The geocoder the lists search; set by the fragment component. */
    lateinit var orderRepository: PlacesDataSource

    private val ownerLazy: Lazy<ViewModelStoreOwner> =
        lazy(LazyThreadSafetyMode.NONE) { ViewModelOwnerProvider(FragmentProvider(this)).invoke() }

    val viewModel: ChooseAddressViewModel by ViewModelLazy(
        ChooseAddressViewModel::class,
        { ViewModelStoreProvider(ownerLazy).invoke() },
        { ViewModelFactoryProvider(this, ownerLazy).invoke() },
        { CreationExtrasProvider(ownerLazy).invoke() }
    )

    lateinit var binding: ChooseAddressBinding

    /** The field the open map pick was asked for (PickOnMapConfig's type). */
    private var pickOnMapSide: AddressSide? = null

    /**
     * The map's pick lands in the field that asked for it, as that field would take a pick while
     * focused (a stop dialog's pick stays the stop).
     */
    val pickAddressLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            pickOnMapSide?.let { viewModel.updateFieldState(it) }
            CallbackHandler(2, this).onActivityResult(result)
        }

    private val isCorporate: Boolean
        get() = requireArguments().getBoolean(ARG_CORPORATE)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (FragmentComponentManager(this).generatedComponent() as ChooseAddressInjector)
            .injectChooseAddressDialog(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The pages are made again by the fragment manager after a restart, so each gets the
        // geocoder as it attaches, before its onCreate.
        childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is AddressListFragment) fragment.addressPresenter = orderRepository
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_choose_address, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = BindingFactory().invoke(this)
        val corporate = isCorporate

        val suggestions = ChooseAddressContent(orderRepository)
        suggestions.onAddressSelected = RouteSelectionHandler(this)
        viewModel.geocodeAdapter = suggestions
        binding.geocoder.layoutManager = LinearLayoutManager(requireContext())
        binding.geocoder.adapter = suggestions
        val close = HistoryItemBinder(0, this)
        binding.geocoderClose.setOnClickListener { close.invoke(it) }

        binding.mainPager.adapter = AddressPagesAdapter(childFragmentManager, viewModel.addresses)
        binding.tabLayout.setupWithViewPager(binding.mainPager)
        childFragmentManager.setFragmentResultListener("AddressListResult", viewLifecycleOwner) { _, result ->
            viewModel.addressPicked(result.getParcelable<AddressListResult>("ARG")!!.address)
        }

        binding.searchFromEditText.addTextChangedListener(fromAddressWatcher(binding))
        binding.searchToEditText.addTextChangedListener(FieldTextWatcher(this, binding, 0))
        if (corporate) {
            binding.searchFromEditText.onFocusChangeListener = FromTabFocusListener(this, binding)
            binding.searchToEditText.onFocusChangeListener = ToTabFocusListener(this, binding)
        } else {
            binding.searchFromEditText.onFocusChangeListener = FromFocusListener(this, binding)
            binding.searchToEditText.onFocusChangeListener = ToFocusListener(this, binding)
        }
        binding.searchFromEditText.setOnTouchListener(
            ClearButtonTouchListener(binding.searchFromEditText, LaunchFromSelectionAction(this)))
        binding.searchToEditText.setOnTouchListener(
            ClearButtonTouchListener(binding.searchToEditText, LaunchToSelectionAction(this)))
        binding.mapButton1.setOnClickListener(ClickListenerWrapper(FromClickHandler(this)))
        binding.mapButton2.setOnClickListener(ClickListenerWrapper(ToClickHandler(this)))

        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch { viewModel.addressPicks.collect(ResultEmitter(this@ChooseAddressDialog)) }
        scope.launch {
            viewModel.pickOnMapRequests.collect {
                pickOnMapSide = if (it.addressType == AddressType.FROM) AddressSide.FROM else AddressSide.TO
            }
        }
        if (corporate) {
            scope.launch { collectCorpFromRoutePoint() }
            scope.launch { collectCorpToRoutePoint() }
            scope.launch { CorpFocusStateCollector(this@ChooseAddressDialog).collectFocusState() }
            scope.launch { PickAddressCorpCollector(this@ChooseAddressDialog, true).collectPickRequests() }
            scope.launch { CorpBindingStateJob(this@ChooseAddressDialog).run() }
        } else {
            scope.launch { collectFromRoutePoint() }
            scope.launch { collectToRoutePoint() }
            scope.launch { FocusOnStateCollector(this@ChooseAddressDialog).collectFocusState() }
            scope.launch { PickAddressCollector(this@ChooseAddressDialog, false).collectPickRequests() }
            scope.launch { observeVisibility() }
        }
    }

    /** Shows the point's name in the field; no point leaves it empty. */
    fun applyRoutePoint(field: EditText, point: RoutePointDTO?) {
        field.setText(point?.description ?: "")
    }

    /** One page of saved addresses for each AddressSourceData, titled by its kind. */
    private inner class AddressPagesAdapter(
        manager: FragmentManager,
        private val sources: List<AddressSourceData>
    ) : FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount() = sources.size

        override fun getItem(position: Int): Fragment = AddressListFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList("EXTRA_SOURCE", ArrayList(sources[position].items))
            }
        }

        override fun getPageTitle(position: Int): CharSequence = getString(
            when (sources[position].source) {
                AddressListItem.Kind.FROM -> R.string.choose_address_page_from
                AddressListItem.Kind.TO -> R.string.choose_address_page_to
                AddressListItem.Kind.HISTORY -> R.string.choose_address_page_history
                AddressListItem.Kind.FAVORITES -> R.string.choose_address_page_favorites
                AddressListItem.Kind.AIRPORTS -> R.string.choose_address_page_airports
                AddressListItem.Kind.RAILWAYS -> R.string.choose_address_page_railways
            })
    }

    companion object {
        private const val ARG_CORPORATE = "corporate"

        /**
         * Arguments the view model reads from its saved state: the two points, the field to fill
         * and the address pages; [corporate] switches to the corporate lists and tabs.
         */
        @JvmStatic
        fun createArguments(
            from: RoutePointDTO?,
            to: RoutePointDTO?,
            side: AddressSide,
            addresses: List<AddressSourceData>,
            corporate: Boolean
        ): Bundle = Bundle().apply {
            putParcelable("from", from)
            putParcelable("to", to)
            putSerializable("field", side)
            putParcelableArrayList("addresses", ArrayList(addresses))
            putBoolean(ARG_CORPORATE, corporate)
        }
    }
}
