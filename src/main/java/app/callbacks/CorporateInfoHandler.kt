package app.callbacks

import com.privatix.taxiritm.data.domain.models.CorporateInfo
import io.reactivex.rxjava3.functions.Consumer

/**
 * The company's corporate info arrived, for the dialog its kind names: 0, the corporate connect
 * dialog, which lists its VIP names.
 */
class CorporateInfoHandler(val kind: Int, val model: TariffViewModel) : Consumer<CorporateInfo> {
    override fun accept(info: CorporateInfo) {
        when (kind) {
            0 -> model.corporateInfo.setValue(info)
        }
    }
}
