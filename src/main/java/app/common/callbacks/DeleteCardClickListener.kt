/*
 * Handles a delete click in the select-payment-method dialog. It removes the card, then requests
 * the profile. On success it launches deleteCards in the dialog's lifecycle scope; failures are
 * only logged.
 */
package app.common.callbacks

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import app.ui.payment.PaymentMethodWrapper
import com.privatix.taxiritm.network.models.cards.objects.Card
import com.privatix.taxiritm.ui.order.make.dialog.SelectPaymentMethodDialog
import kotlinx.coroutines.launch
import logging.Logger2

class DeleteCardClickListener(
    private val dialog: SelectPaymentMethodDialog,
    private val method: PaymentMethodWrapper,
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        val request = dialog.profileRepository.removeCard(method.creditCardId)
            .andThen(dialog.profileRepository.getUserProfile())
        val observer = ConsumerSingleObserver<List<Card?>>(
            { cards -> dialog.lifecycleScope.launch { deleteCards(dialog, cards) } },
            { throwable -> Logger2.d(throwable, "failed to delete card") },
        )
        request.subscribe(observer)
        // Stored on the dialog so the dialog can dispose the request. A second click replaces this
        // reference.
        dialog.disposable = observer
    }
}
