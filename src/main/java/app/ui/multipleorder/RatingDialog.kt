/*
 * Shows the orders from the shared orders state as a list inside a dialog, with non-reserved
 * orders first and reserved ones last. onAttach must run first, since it sets component, and
 * ordersState must be set before inflateView reads its current order. onCreate builds the adapter
 * and, once per ViewModel, subscribes it to ordersState.updates. inflateView then collects the
 * ViewModel state into the adapter while the dialog is started. The dialog closes when it stops,
 * when the finish panel starts submitting, or after the create button opens the order builder.
 */
package app.ui.multipleorder

import app.adapter.OrderAdapter
import app.callbacks2.ResultHandler
import app.databinding.DialogMultiRadingBinding
import app.favorites.OrderStateViewActions
import app.format.toDashedDateTimeString
import app.orders.OrdersViewModel
import orders.OrdersState
import app.view.setOnThrottleClickListener
import com.renvorix.taxiritm.uikit.views.LinearLayoutManager
import com.privatix.taxiritm.ui.main.MainActivity
import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment
import com.privatix.taxiritm.ui.main.orderstate.panel.finish.PanelFinishViewModel
import com.privatix.taxiritm.ui.order.make.OrderBuilderActivity
import com.privatix.taxiritm.data.domain.models.order.Order
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

class RatingDialog: BaseDialogFragment(){
    /** The shared orders state, set by the fragment component. */
    @JvmField
    var resourceProvider: OrdersState? = null


    private val viewModel: OrdersViewModel by viewModels()

    /**
     * Scoped to the activity, so isSubmitting is the same instance the finish panel updates.
     */
    private val finishPanelViewModel: PanelFinishViewModel by activityViewModels()

    lateinit var ordersState: OrdersState

    private lateinit var component: OrderStateViewActions

    /** The order screen's actions, for the order list's row listeners. */
    val actions: OrderStateViewActions
        get() = component

    private var _binding: DialogMultiRadingBinding? = null

    /**
     * Throws if used before inflateView or after onDestroyView clears _binding.
     */
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the entry is not an OrdersInjector; actions throws
        // until this assignment runs.
        val entry = OrderStateFragment.findOrderStateEntry(this)
        (entry as orders.OrdersInjector).injectRatingDialog(this)
        component=entry.orderStateFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter = OrderAdapter()
        // A row's click makes its order current and closes the list; a reserved order shows its details.
        adapter.selectListener = OrderAdapter.ListOwner(this)
        adapter.cancelListener = OrderAdapter.ListOwner(this)
        adapter.reservedListener = ResultHandler(0, this)

        val x = viewModel

        // подписка на состояние заказов создаётся один раз для ViewModel
        if (    x.ordersDisposable == null)
        {
            // Errors from updates are swallowed, so the list keeps its last state.
            x.ordersDisposable =
                x. ordersState.updates
                    .subscribe(
                        { state ->
                            x.mutableState.value = OrdersViewModel.UnicOrderList(state)
                        },
                        { _: Throwable ->
                        }
                    ) as io.reactivex.rxjava3.internal.observers.LambdaObserver<*>
        }
    }

    override fun onDestroyView() {

        // The observer below uses the activity as owner, so it would outlive this view; this
        // removes every isSubmitting observer registered with that activity.
        finishPanelViewModel.isSubmitting.removeObservers(activity as MainActivity)

        super.onDestroyView()

        _binding = null
    }

    override fun onStop() {

        // Dismissing in onStop keeps the dialog from reappearing on return; the state-loss variant
        // does not throw if state was already saved.
        super.dismissAllowingStateLoss()

        super.onStop()
    }

    lateinit var adapter: OrderAdapter

     override fun inflateView(): View {

         val viewBinding = DialogMultiRadingBinding.inflate(LayoutInflater.from(context))
         _binding = viewBinding

         with(viewBinding) {

         // Left null when the dialog has no context.
         dateTextVIew.text = this@RatingDialog.context?.let {
             ordersState.currentOrder.actualTime.toDashedDateTimeString(
                 it)
         }

        adapter.apply {

            onRateClick = { _: Order ->

            }
            onOrderInfoClick = { _: Order ->

            }

            onMapClick = { _: Order ->

            }
        }

        fragmentOrdersCreateButton.setOnThrottleClickListener(
            {
                this@RatingDialog.context?.let {
                    it.startActivity(
                        Intent(
                            it,
                            OrderBuilderActivity::class.java)
                    )
                }
               // Closes the list after the builder has been started.
               dismissAllowingStateLoss()
        }
        )

        fragmentOrdersRecyclerView.layoutManager = LinearLayoutManager()

        fragmentOrdersRecyclerView.adapter = adapter

         lifecycleScope.launch {
             // Collection is cancelled when the dialog stops and started again each time it
             // returns to STARTED.
             repeatOnLifecycle(Lifecycle.State.STARTED) {
                 launch {
                     viewModel.state.collect { listState ->
                         val orders = listState?.list?.sortedWith(OrderReservedComparator()) ?: listOf()
                         adapter.items = orders
                         adapter.notifyDataSetChanged()
                     }
                 }
             }
         }

         // Only a true value closes the dialog; false is ignored.
         finishPanelViewModel.isSubmitting.observe(activity as MainActivity, { isFinishPanelShow->
             if (isFinishPanelShow) {
                 dismissAllowingStateLoss()
             }
         } )

         }

         return binding.root
    }

}
