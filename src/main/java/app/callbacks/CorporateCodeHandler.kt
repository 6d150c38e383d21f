package app.callbacks

import com.privatix.taxiritm.data.domain.models.CorporateData
import com.privatix.taxiritm.network.models.profile.objects.CorporateResponse
import io.reactivex.rxjava3.functions.Consumer

/**
 * The server accepted the corporate code: the account keeps the company's data under the code
 * (its secret) and switches to it, and the activation has succeeded, which closes the connect
 * dialog.
 */
class CorporateCodeHandler(val model: TariffViewModel, val code: String) : Consumer<Any> {
    override fun accept(response: Any) {
        val account = model.accountState.account
        account.corporateData = CorporateData.parse(code, response as CorporateResponse)
        account.isCorporateActivated = true
        model.accountState.account = account
        model.preferencesManager.saveAccount(account)
        model.tariffs.setValue(ActivationState(true, null))
    }
}
