/*
 * Loads the corporate list for the current account through the use case. It returns null when
 * there is no account or no corporate data.
 */
package app.order.options

import com.privatix.taxiritm.network.models.corp.BodyForCorp
import com.privatix.taxiritm.ui.order.make.content.options.OrderOptionsViewModel
import app.util.StringCleaner

suspend fun OrderOptionsViewModel.corpListFrom(): List<*>? { return (accountState.account ?: return null)
    .corporateData.let()
    {
        // without corporate data there is nothing to load
        if (it == null) { return null }
        // The auth id is the account number with XML special symbols removed, parsed as a Long.
        // toLong throws NumberFormatException if any non-digit remains.
        getListForCorpUseCase.getListForCorp(
            body = BodyForCorp(
                corporateDataId = it.id,
                authId = StringCleaner.removeXMLSpecialSymbols(accountState.account.number).toLong()
            )
        )
    }
}
