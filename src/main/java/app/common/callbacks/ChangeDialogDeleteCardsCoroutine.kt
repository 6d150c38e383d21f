/*
 * Passes the reloaded cards, minus nulls, to the change dialog's repository. Callers launch it in
 * the dialog's lifecycle scope.
 */
package app.common.callbacks

import com.privatix.taxiritm.network.models.cards.objects.Card
import com.privatix.taxiritm.ui.order.make.dialog.ChangePaymentMethodDialog

suspend fun deleteCards(dialog: ChangePaymentMethodDialog, cards: List<Card?>) {
    dialog.profileRepository.fetchPaymentMethods(cards.filterNotNull())
}
