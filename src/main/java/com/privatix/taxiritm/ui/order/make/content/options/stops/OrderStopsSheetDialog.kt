/*
 * Bottom sheet that lists the order's stops and lets the user remove them, drag them into a new
 * order, or ask for one more. Each adapter callback builds a new StopsViewModel.State from the
 * changed list and writes it to viewModel.state. The view collects viewModel.uiState while it is
 * started and redraws the button and the list from each state. Results go back through the
 * fragment result key "OrderStopsSheetDialog_KEY_RESULT". Confirm sends AddStop, and every
 * dismissal sends StopsUpdated with the stops held at that moment.
 */
package com.privatix.taxiritm.ui.order.make.content.options.stops

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseInjectedBottomSheet
import base.ChooseAddressContent
import base.SimpleDragCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import com.privatix.taxiritm.R
import com.privatix.taxiritm.databinding.DialogOrderStopsBinding
import com.privatix.taxiritm.network.models.RoutePointDTO
import kotlinx.coroutines.launch
import results.FragmentResultSender.send as sendResults

internal class OrderStopsSheetDialog : BaseInjectedBottomSheet() {

    private val binding by viewBinding(DialogOrderStopsBinding::bind)
    private val viewModel by viewModels<StopsViewModel>()
    /**
     * The listener reads touchHelper, which is declared below. This still works because the
     * listener only reads it when a drag starts, after construction has finished.
     */
    private val adapter = StopsAdapter(object : StopsAdapter.StopsListener {

        // Stops are capped at five. For example, removing one of 5 stops leaves 4, so the button
        // is enabled and shows add_stop. Removing the last stop empties the list, and the
        // collector then closes the sheet.
        override fun onStopRemove(position: Int) {

            val currentStops =
                viewModel.state.value.stops.toMutableList().apply { removeAt(position) }
            viewModel.state.value = StopsViewModel.State(
                isBtnEnabled = currentStops.size < 5,
                btnText = if (currentStops.size < 5) R.string.add_stop else R.string.stops_limits,
                stops = ArrayList(currentStops)
            )
        }

        // Applies the same five-stop rule to the reordered list. The list is copied so the new
        // state does not share the adapter's list.
        override fun onStopsChanged(stops: List<RoutePointDTO>) {
            val copy = stops.toMutableList()
            val stateCopy = StopsViewModel.State(
                isBtnEnabled = copy.size < 5,
                btnText = if (copy.size < 5) R.string.add_stop else R.string.stops_limits,
                stops = ArrayList(copy)
            )
            viewModel.state.value = stateCopy
        }

        override fun onStartDrag(holder: RecyclerView.ViewHolder) {
            touchHelper.startDrag(holder)
        }
    })
    /**
     * fromPosition starts at -1, before any drag has begun.
     */
    private val touchHelper = ItemTouchHelper(SimpleDragCallback().apply {
        fromPosition = -1
    })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_order_stops, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        val stops = viewModel.state.value.stops
        val data = bundleOf("ARG" to ChooseAddressContent.StopsUpdated(stops))
        sendResults(data, "OrderStopsSheetDialog_KEY_RESULT", this)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.adapter = adapter
        adapter.previousStop = viewModel.fromStop
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses below STARTED and resumes when the view is started again.
            viewModel.uiState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    binding.confirm.isEnabled = it.isBtnEnabled
                    binding.confirm.text = getString(it.btnText)
                    // The list is copied so the adapter does not hold the state's list.
                    // notifyDataSetChanged redraws every row.
                    adapter.stops = ArrayList(it.stops)
                    adapter.notifyDataSetChanged()

                    // An empty list closes the sheet. onDismiss then still sends StopsUpdated,
                    // with an empty list.
                    if (it.stops.isEmpty()) {
                        dismiss()
                    }
                }
        }
        touchHelper.attachToRecyclerView(binding.list)
        // Sends AddStop first, then closes the sheet, which also sends the current stops through
        // onDismiss.
        binding.confirm.setOnClickListener {
            sendResults(
                bundleOf("ARG" to ChooseAddressContent.AddStop),
                "OrderStopsSheetDialog_KEY_RESULT",
                this
            )
            dismiss()
        }
    }

    companion object
}
