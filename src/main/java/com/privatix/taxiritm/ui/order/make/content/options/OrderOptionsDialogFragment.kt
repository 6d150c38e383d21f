package com.privatix.taxiritm.ui.order.make.content.options

import android.app.Activity
import android.app.Dialog
import android.widget.Button
import android.widget.ImageButton
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.order.options.BottomSheetShowListener
import app.options.result.OptionsDialogBase
import com.privatix.taxiritm.R
import kotlinx.coroutines.launch
import androidx.fragment.app.FragmentResultListener
import app.common.callbacks.PaymentMethodFragmentResult
import app.options.result.ResultBundleHandler
import results.FragmentResultSender
import base.ChooseAddressContent
import app.corp.dialog.ArgDispatcher
import app.corp.dialog.EntranceResult
import app.ui.click.CorporateRideReasonResult
import app.corp.dialog.TimeFragmentResult
import com.privatix.taxiritm.ui.order.make.content.chooseaddress.AddressResult
import options.OptionsInjector
import app.data.location.UserRepository
import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.privatix.taxiritm.feature.corpridereasons.CorporateRideReasonDialog

/**
 * The order options sheet, first screen of the order builder: the count type, the route, the
 * tariffs and the order's options as OrderOptionsViewModel lists them. A row opens what its
 * section names (the view model's navigation events); hints and errors are shown here.
 */
class OrderOptionsDialogFragment : OptionsDialogBase() {

    /** Set by the fragment component. */
    lateinit var optionsProvider: UserRepository

    @get:JvmName("viewModelLazy")
    private val viewModel: OrderOptionsViewModel by viewModels()

    fun getViewModel(): OrderOptionsViewModel = viewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (generatedComponent() as OptionsInjector)
            .injectOrderOptionsDialogFragment(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sub-screens' results, under the keys their dialogs send them with.
        val optionsResult = ResultBundleHandler { viewModel.onExtraOptionsSelected(it.data) }
        FragmentResultSender.listen(this, "ExtraOptionsDialog_KEY_RESULT", FragmentResultListener(optionsResult))
        FragmentResultSender.listen(this, "SelectPaymentMethodDialog_KEY_RESULT") { _, bundle ->
            bundle.getParcelable<PaymentMethodFragmentResult>("ARG")?.let { viewModel.onPaymentMethodSelected(it) }
        }
        FragmentResultSender.listen(this, "AddressFragmentResult") { _, bundle ->
            bundle.getParcelable<AddressResult>("ARG")?.let { viewModel.onAddressSelected(it) }
        }
        FragmentResultSender.listen(this, "TimeFragmentResult") { _, bundle ->
            bundle.getParcelable<TimeFragmentResult>("ARG")?.let { viewModel.onTimeSelected(it) }
        }
        FragmentResultSender.listen(this, "PassengerResult", FragmentResultListener(ArgDispatcher(1, viewModel::onPassengerSelected)))
        FragmentResultSender.listen(this, "CommentResult", FragmentResultListener(ArgDispatcher(0, viewModel::onCommentChanged)))
        FragmentResultSender.listen(this, "EntranceResult") { _, bundle ->
            bundle.getParcelable<EntranceResult>("ARG")?.let { viewModel.onEntranceSelected(it) }
        }
        FragmentResultSender.listen(this, "CorporateRideReasonDialog_KEY_RESULT") { _, bundle ->
            bundle.getParcelable<CorporateRideReasonResult>("ARG")?.let { viewModel.onReasonsSelected(it) }
        }
        FragmentResultSender.listen(this, "OrderStopsSheetDialog_KEY_RESULT") { _, bundle ->
            bundle.getParcelable<ChooseAddressContent>("ARG")?.let { viewModel.onStopsResult(it) }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetShowListener(this))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_order_options, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rows = OrderOptionsAdapter(viewModel::itemClicked, viewModel::addAddressClicked, viewModel::tariffClicked)
        view.findViewById<RecyclerView>(R.id.options_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = rows
        }
        view.findViewById<Button>(R.id.order_button).setOnClickListener { viewModel.orderClicked() }
        // The payment method (its icon) and the extra options (their count) open their sheets.
        val paymentButton = view.findViewById<ImageButton>(R.id.payment_button)
        paymentButton.setOnClickListener { viewModel.itemClicked(OrderOptionSection.Payment) }
        val extraOptionsButton = view.findViewById<Button>(R.id.extra_options_button)
        extraOptionsButton.setOnClickListener { viewModel.itemClicked(OrderOptionSection.ExtraOptions) }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.sections.collect { rows.submitList(it) } }
                launch { viewModel.paymentIcon.collect { paymentButton.setImageResource(it) } }
                launch {
                    viewModel.loading.collect { count ->
                        extraOptionsButton.text = getString(R.string.order_extra_options) + if (count > 0) " ($count)" else ""
                    }
                }
                launch {
                    viewModel.navigation.collect { (destination, args) ->
                        findNavController().navigate(destination, args)
                    }
                }
                launch {
                    // A placed order closes the builder; the main screen shows it from the
                    // reloaded active orders.
                    viewModel.notices.collect { event ->
                        when (event) {
                            is OrderEvent.Ordered -> {
                                requireActivity().setResult(Activity.RESULT_OK)
                                requireActivity().finish()
                            }
                            OrderEvent.Failed -> Toast.makeText(requireContext(), R.string.error, Toast.LENGTH_LONG).show()
                        }
                    }
                }
                launch {
                    // The ride reasons row: the reasons' dialog, which sends the answers back.
                    viewModel.reasons.collect { reasons ->
                        CorporateRideReasonDialog().apply { arguments = bundleOf("reasons" to Gson().toJson(reasons)) }
                            .show(parentFragmentManager, null)
                    }
                }
                launch {
                    viewModel.hints.collect { hint ->
                        Toast.makeText(requireContext(), hint.title + "\n" + hint.text, Toast.LENGTH_LONG).show()
                    }
                }
                launch {
                    viewModel.errors.collect { event ->
                        val message = when (val kind = event.error.kind) {
                            is OptionsError.SimpleAlertError -> kind.title + "\n" + kind.message
                            is OptionsError.CorporateAlertError -> kind.message
                            is OptionsError.ThrowableError ->
                                kind.throwable.localizedMessage ?: getString(R.string.error_no_connection)
                        }
                        AlertDialog.Builder(requireContext())
                            .setMessage(message)
                            .setPositiveButton(R.string.ok) { _, _ ->
                                if (event.error.closeScreen) requireActivity().finish()
                            }
                            .show()
                    }
                }
            }
        }
    }
}
