/*
 * Holds the finish panel's state as flows: addresses, bonus figures, payment data, fare and total
 * texts, and the driver's photo, phone and description. Each mutable flow has a read-only
 * StateFlow view over the same object, so observers see every write. Several flows are public and
 * written from outside, while the private ones change only through the load methods. currentOrder
 * and account must be set before loadBonuses reads them; the driver and payment methods take the
 * order as an argument instead. events has no replay, so only collectors active when an order is
 * emitted receive it.
 */
package com.privatix.taxiritm.ui.main.orderstate.panel.finish

import address2.AddressDescription
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.privatix.taxiritm.data.domain.models.Account
import com.privatix.taxiritm.data.domain.models.PaymentMethod
import com.privatix.taxiritm.data.domain.models.order.Order
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class PanelFinishViewModel(
    application: Application
) : AndroidViewModel(application) {

    val orderState = MutableStateFlow<AddressData?>(null)
    val orderStateFlow: StateFlow<AddressData?> = orderState

    val bonusCount = MutableStateFlow(0)
    val bonusCountFlow: StateFlow<Int> = bonusCount

    private val _bonuses = MutableStateFlow<String?>(null)
    val bonusesFlow: StateFlow<String?> = _bonuses

    private val _payWith = MutableStateFlow<PayWithData?>(null)
    val payWithFlow: StateFlow<PayWithData?> = _payWith

    val fromText = MutableStateFlow("")
    val fromTextFlow: StateFlow<String> = fromText

    val toText = MutableStateFlow("")
    val toTextFlow: StateFlow<String> = toText

    val fareText = MutableStateFlow<String?>(null)
    val fareTextFlow: StateFlow<String?> = fareText

    val totalText = MutableStateFlow<String?>(null)
    val totalTextFlow: StateFlow<String?> = totalText

    val counterFlow: StateFlow<Int> = MutableStateFlow(0)

    val driverPhoto = MutableStateFlow<String?>(null)
    val driverPhotoFlow: StateFlow<String?> = driverPhoto

    private val _driverPhone = MutableStateFlow("")
    val driverPhoneFlow: StateFlow<String> = _driverPhone

    private val _driverInfo = MutableStateFlow("")
    val driverInfoFlow: StateFlow<String> = _driverInfo

    val useBonuses = MutableStateFlow(false)
    val useBonusesFlow: StateFlow<Boolean> = useBonuses

    val events = MutableSharedFlow<Order>()

    val eventsFlow: SharedFlow<Order> = events

    /**
     * Starts true, so until loadPayWith runs observers see the order as corporate.
     */
    private val _isCorporate = MutableStateFlow(true)
    val isCorporateFlow: StateFlow<Boolean> = _isCorporate

    val isSubmitting = MutableLiveData(false)

    // Текущий заказ и аккаунт
    var currentOrder: Order? = null
    var account: Account? = null

    data class PayWithData(
        val name: String?,
        val useBonuses: Boolean,
        val isCard: Boolean,
    )

    data class AddressData(
        val from: AddressDescription?,
        val to: List<AddressDescription>,
        val porch: String?,
    )


    /** Подтянуть бонусы по текущему ордеру и аккаунту (если не корпоративный). */
    suspend fun loadBonuses() {
        /**
         * Copies the mutable properties into locals so Kotlin can smart-cast them after the null
         * checks.
         */
        val order = currentOrder
        val account = account
        /**
         * Bonus text exists only for a non-corporate order with an account set; for example, a
         * corporate order or a null account yields null, which clears any earlier bonus text.
         */
        val value = if (order != null && account != null && order.isCorporate().not()) {
            order.bonuses.toString()
        } else {
            null
        }
        _bonuses.value = value
    }

    suspend fun loadDriverInfo(order: Order) {
        val driver = order.driver
        // A missing driver or phone number becomes an empty string, matching the flow's non-null
        // type.
        _driverPhone.value = driver?.phoneNumber ?: ""
        _driverInfo.value = "${driver?.name} ${driver?.autoTitle}, ${driver?.autoLicensePlate}"
    }


    /** The driver's data of the given order; nothing without an order. */
    suspend fun updateDriver(order: Order?) {
        order?.let { loadDriverInfo(it) }
    }

    /** The payment data of the given order; nothing without an order. */
    suspend fun updatePayWith(order: Order?) {
        order?.let { loadPayWith(it) }
    }

    suspend fun loadPayWith(order: Order) {
        // The name is null when the order has no payment method; isCard is true only for
        // PaymentMethod.CARD.
        _payWith.value = PayWithData(
            name = order.paymentMethod?.getLocalisedPayWithString(
                getApplication(),
                order.useBonuses(),
            ),
            useBonuses = order.useBonuses(),
            isCard = order.paymentMethod == PaymentMethod.CARD
        )
        // Corporate status is refreshed together with the payment data, so it follows the last
        // order passed here.
        _isCorporate.value = order.isCorporate()
    }
}
