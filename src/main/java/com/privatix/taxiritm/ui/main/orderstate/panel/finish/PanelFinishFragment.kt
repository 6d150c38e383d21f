package com.privatix.taxiritm.ui.main.orderstate.panel.finish

import app.account.AccountProvider
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.fragments.OrderTrackingFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.data.location.UserRepository
import app.finish.coroutines.bindAccount
import app.finish.coroutines.bindOrder
import app.finish.coroutines.changePayment
import com.privatix.taxiritm.data.domain.models.order.Order
import com.privatix.taxiritm.databinding.PanelFinishBinding
import com.privatix.taxiritm.ui.order.make.dialog.setPaymentMethodListener
import dagger.hilt.android.internal.managers.FragmentComponentManager
import finish.FinishInjector
import kotlinx.coroutines.launch
import app.data.location.OrderRepository

/**
 * The panel of a finished order: the route, the cost and the payment method, the bonuses and the
 * ride's details, all drawn from PanelFinishViewModel, which bindOrder fills on each order update.
 * The Pay button and the payment row open the payment method picker; the method picked there pays
 * the order.
 */
class PanelFinishFragment : OrderTrackingFragment() {

    lateinit var userRepository: UserRepository
    lateinit var appDataSource: AccountProvider

    /** Pays the order (OrderSubmitCoroutine); set by the fragment component. */
    lateinit var orderRepository: OrderRepository

    private val ownerLazy: Lazy<ViewModelStoreOwner> =
        lazy(LazyThreadSafetyMode.NONE, ViewModelOwnerSupplier(FragmentSupplier(this)))

    val viewModel: PanelFinishViewModel by ViewModelLazy(
        PanelFinishViewModel::class,
        ViewModelStoreSupplier(ownerLazy),
        ViewModelFactorySupplier(this, ownerLazy),
        CreationExtrasSupplier(ownerLazy)
    )

    lateinit var binding: PanelFinishBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (FragmentComponentManager(this).generatedComponent() as FinishInjector)
            .injectPanelFinishFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PanelFinishBinding.inflate(inflater, container, false)
        return binding.root
    }

    /** Each update of the orders binds the current one again, as its status and payment move on. */
    override fun trackPurchases(orders: List<Order>, currentOrder: Order) {
        super.trackPurchases(orders, currentOrder)
        viewLifecycleOwner.lifecycleScope.launch { bindOrder(viewModel, currentOrder) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // the account as the fragment component sets it (appDataSource); the order comes with the
        // orders' updates (trackPurchases), the first on resume
        viewLifecycleOwner.lifecycleScope.launch { bindAccount(viewModel, appDataSource.account) }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeState(this@PanelFinishFragment)
                // the cost bindOrder gives, in roubles
                launch { viewModel.bonusCountFlow.collect { binding.costTextView.text = it.toString() } }
            }
        }
        // the Pay button and the payment row (clickable while the rider may change the payment)
        // both open the payment method picker
        val openPicker = View.OnClickListener {
            viewLifecycleOwner.lifecycleScope.launch { changePayment(viewModel) }
        }
        binding.confirmButton.setOnClickListener(openPicker)
        binding.paymentView.setOnClickListener(openPicker)
        setPaymentMethodListener { result ->
            viewLifecycleOwner.lifecycleScope.launch {
                OrderSubmitCoroutine(this@PanelFinishFragment, result.order, result.method).submit()
            }
        }
    }
}
