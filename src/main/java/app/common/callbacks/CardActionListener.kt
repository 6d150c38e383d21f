/*
 * Deletes a saved card after a dialog button click, then reloads the user's cards. A kind of 0
 * means the host is the change-payment-method dialog, which passes the reloaded cards on through a
 * coroutine. Any other value means the personal-area fragment, which drives its pull-to-refresh
 * spinner. In both paths the observer is handed to the host so it can be disposed along with it.
 */
package app.common.callbacks

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import android.content.DialogInterface
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ui.payment.PaymentMethodWrapper
import com.privatix.taxiritm.network.models.cards.objects.Card
import com.privatix.taxiritm.ui.main.personal.PersonalAreaMainFragment
import com.privatix.taxiritm.ui.order.make.dialog.ChangePaymentMethodDialog
import kotlinx.coroutines.launch
import logging.Logger2

class CardActionListener(
    private val fragment: Fragment,
    private val target: Any,
    private val kind: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val dialog = fragment as ChangePaymentMethodDialog
                val method = target as PaymentMethodWrapper
                // With andThen, the profile is requested only after the removal completes. A
                // failed removal skips that request and goes straight to the error consumer.
                val request = dialog.profileRepository.removeCard(method.creditCardId)
                    .andThen(dialog.profileRepository.getUserProfile())
                val observer = ConsumerSingleObserver<List<Card?>>(
                    { cards -> dialog.lifecycleScope.launch { deleteCards(dialog, cards) } },
                    { throwable -> DeleteCardErrorHandler(throwable) },
                )
                request.subscribe(observer)
                dialog.disposable = observer
            }
            else -> {
                val areaFragment = fragment as PersonalAreaMainFragment
                val id = (target as Card).id
                // The spinner shown here is cleared by doOnError on failure and by the success
                // consumer on success.
                areaFragment.binding.refreshLayout.isRefreshing = true
                val request = areaFragment.cardsRepository.removeCard(id)
                    .andThen(areaFragment.cardsRepository.getUserProfile())
                    .doOnError { areaFragment.binding.refreshLayout.isRefreshing = false }
                val observer = ConsumerSingleObserver<List<Card?>>(
                    { areaFragment.binding.refreshLayout.isRefreshing = false },
                    { throwable -> Logger2.d(throwable, "failed to delete card") },
                )
                request.subscribe(observer)
                areaFragment.addDisposable(observer)
            }
        }
    }
}
