/*
 * Callback object with two separate uses. As an Rx Action it finishes a favourite delete by
 * dropping the item from the cached list and signalling deleted. As a dialog view-created hook it
 * forwards to a static method on the payment activity. Each use casts the two constructor values
 * to its own types.
 */
package app.favorites.support

import com.privatix.taxiritm.network.models.favorites.objects.FavoriteItem
import io.reactivex.rxjava3.functions.Action
import ru.tinkoff.acquiring.sdk.redesign.dialog.PaymentLCEDialogFragment
import ru.tinkoff.acquiring.sdk.ui.activities.YandexPaymentActivity

internal class FavoriteDeleteAction(
    val viewModel: Any,
    val item: Any
) : Action, PaymentLCEDialogFragment.OnViewCreated {

    override fun invoke(sheet: PaymentLCEDialogFragment) {

        YandexPaymentActivity.t(
            viewModel as YandexPaymentActivity,
            item as Throwable,
            sheet
        )
    }

    override fun run() {

        // These are smart casts: a wrong type throws ClassCastException before the cache is
        // touched.
        viewModel as FavoriteViewModel

        item as FavoriteItem

        viewModel.dataManager.favoriteItems?.remove(item)

        viewModel.deletedLiveData.setValue(true)
    }
}
