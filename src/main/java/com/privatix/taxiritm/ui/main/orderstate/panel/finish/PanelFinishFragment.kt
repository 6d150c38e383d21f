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
import com.privatix.taxiritm.data.domain.models.order.Order
import com.privatix.taxiritm.databinding.PanelFinishBinding
import com.privatix.taxiritm.ui.order.make.dialog.setPaymentMethodListener
import dagger.hilt.android.internal.managers.FragmentComponentManager
import finish.FinishInjector
import kotlinx.coroutines.launch
import app.data.location.OrderRepository

/**
 * The panel of a finished order: the route, the cost and the payment method, the bonuses and the
 * ride's details, all drawn from PanelFinishViewModel. Tapping the payment opens the payment
 * method picker; the method picked there pays the order.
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // the orders and the account as the fragment component sets them (resourceProvider,
        // appDataSource)
        val order: Order? = resourceProvider.currentOrder
        viewModel.currentOrder = order
        viewModel.account = appDataSource.account
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadBonuses()
            if (order != null) {
                viewModel.loadDriverInfo(order)
                viewModel.loadPayWith(order)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeState(this@PanelFinishFragment)
            }
        }
        setPaymentMethodListener { result ->
            viewLifecycleOwner.lifecycleScope.launch {
                OrderSubmitCoroutine(this@PanelFinishFragment, result.order, result.method).submit()
            }
        }
    }
}
