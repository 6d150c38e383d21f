/*
 * The select-dialog counterpart of the change-dialog overload. It drops nulls and passes the
 * remaining cards to fetchPaymentMethods.
 */
package app.common.callbacks

import com.privatix.taxiritm.network.models.cards.objects.Card
import com.privatix.taxiritm.ui.order.make.dialog.SelectPaymentMethodDialog

suspend fun deleteCards(dialog: SelectPaymentMethodDialog, cards: List<Card?>) {
    dialog.profileRepository.fetchPaymentMethods(cards.filterNotNull())
}
