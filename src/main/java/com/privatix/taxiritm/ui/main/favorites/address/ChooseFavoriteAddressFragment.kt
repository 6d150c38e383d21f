/*
 * Full-screen fragment where the user picks a favourite address, either from a tabbed pager or by
 * typing a search query into a results list. onCreateView inflates the KeyPressState binding.
 * onViewCreated then builds the pager and list adapters, styles the tabs, starts an Rx pipeline
 * that turns text edits into debounced searches, and registers a callback on queryText. Picking an
 * address posts it to AddressBus.channel and pops the back stack, so the previous screen receives
 * it through that channel. onDestroyView releases the binding, the callback and the search
 * subscription so none of them outlive the view.
 */
package com.privatix.taxiritm.ui.main.favorites.address

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ObservableField
import androidx.navigation.fragment.findNavController
import address.AddressAdapter
import address.HiltFragmentBase
import address.QueryChangedCallback
import address.SearchInputMapper
import address.SearchQueryHandler
import address.SearchQueryMapper
import app.favorites.support.RoutePointChannel as AddressBus
import com.privatix.taxiritm.R
import com.privatix.taxiritm.databinding.KeyPressState
import com.privatix.taxiritm.network.models.RoutePointDTO
import com.privatix.taxiritm.ui.order.make.pickaddress.PickAddressActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import app.data.location.PlacesDataSource
import clicks.ClickListenerWrapper
import utils.dpAsPx
import java.util.concurrent.TimeUnit

class ChooseFavoriteAddressFragment : HiltFragmentBase() {

    /**
     * Injected field handed to AddressAdapter in onViewCreated, so it must be set before the view
     * is created.
     */
    @Inject
    lateinit var locationRepository: PlacesDataSource

    /**
     * Created for each view from the host activity; it stays null when there is no activity, which
     * leaves the pager without an adapter.
     */
    private var pagerAdapter: ScreenshotWatcher? = null
    var addressAdapter: AddressAdapter? = null
    /**
     * Holds the current search query; QueryChangedCallback observes it only while the view exists.
     */
    val queryText = ObservableField<String>()
    /**
     * Registered as a field because activity result launchers must be registered before the
     * fragment starts; the result itself is ignored.
     */
    private val pickAddressLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    var addressSearchSubscription: Disposable? = null

    /**
     * Non-null only between onCreateView and onDestroyView, which is why every use goes through a
     * safe call.
     */
    private var binding: KeyPressState? = null
    private var queryChangedCallback: QueryChangedCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style has to be set before the dialog is built, hence before super.onCreate.
        setStyle(STYLE_NO_FRAME, R.style.Theme_MotoRitm_FullScreenDialog)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return KeyPressState.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onDestroyView() {
        binding = null
        // The callback was given the binding, so it is detached here to keep it from touching a
        // destroyed view.
        queryChangedCallback?.let { queryText.removeOnPropertyChangedCallback(it) }
        queryChangedCallback = null
        // Disposing stops a pending debounced search from reaching SearchQueryHandler after the
        // view is gone.
        addressSearchSubscription?.let { subscription ->
            if (!subscription.isDisposed) {
                subscription.dispose()
            }
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let { fragmentActivity ->
            pagerAdapter = ScreenshotWatcher(
                fragmentActivity
            )
        }

        binding?.apply {
            toolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }
            vpFavoriteAddressPager.adapter = pagerAdapter
            // Keeps every page alive off-screen; with no adapter the limit falls back to 1.
            vpFavoriteAddressPager.offscreenPageLimit = pagerAdapter?.pages?.size ?: 1

            // Selecting an address hands it to the shared channel and closes the screen in one
            // step.
            addressAdapter = AddressAdapter(
                { address: RoutePointDTO ->
                    AddressBus.channel.postValue(address)
                    findNavController().popBackStack()
                },
                locationRepository
            )

            rvFavoriteAddressList.adapter = addressAdapter
            ivFoundedAddressPickQrCode.setOnClickListener(ClickListenerWrapper {
                pickAddressLauncher.launch(
                    PickAddressActivity.IntentFactory.createIntent(
                        requireContext(),
                        null,
                        null,
                        false
                    )
                )
            })
        }
        binding?.apply {
            // Creates one tab per pager page and keeps tab and page selection in step.
            TabLayoutMediator(tlFavoriteAddressSwitch, vpFavoriteAddressPager) { tab, position ->

            }.attach()

            val tabCount = tlFavoriteAddressSwitch.tabCount
            tlFavoriteAddressSwitch.setTabRippleColor(null)
            for (i in 0 until tabCount) {
                // Child 0 of the TabLayout is its tab strip, and child i of that strip is the view
                // of tab i.
                val tab = tlFavoriteAddressSwitch.getChildAt(0) as ViewGroup
                val tabView = tab.getChildAt(i)
                val p = tabView.layoutParams as ViewGroup.MarginLayoutParams
                // For example, with three tabs, tabs 0 and 1 get only a 16dp left margin, while
                // tab 2 also gets 16dp on the right, so the spacing between tabs stays even and
                // the row still ends with an edge margin.
                if (i == tlFavoriteAddressSwitch.tabCount - 1) {
                    p.setMargins(16.dpAsPx, 4.dpAsPx, 16.dpAsPx, 28.dpAsPx)
                } else {
                    p.setMargins(16.dpAsPx, 4.dpAsPx, 0, 28.dpAsPx)
                }
                tabView.requestLayout()
            }

            // skip(1) drops the current text that textChanges emits on subscribe, so only user
            // edits start a search. Each edit passes through both mappers and then waits for 400
            // ms without further changes before SearchQueryHandler runs on the main thread.
            addressSearchSubscription = editAddress.textChanges()
                .skip(1)
                .map(SearchInputMapper(this@ChooseFavoriteAddressFragment))
                .map(SearchQueryMapper(this@ChooseFavoriteAddressFragment))
                .debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SearchQueryHandler(this@ChooseFavoriteAddressFragment))
        }
        binding?.apply {
            // Registered last, once the pager and search are wired, and removed again in
            // onDestroyView.
            queryChangedCallback = QueryChangedCallback(this@ChooseFavoriteAddressFragment, this)
                .also { queryText.addOnPropertyChangedCallback(it) }
        }
    }
}
