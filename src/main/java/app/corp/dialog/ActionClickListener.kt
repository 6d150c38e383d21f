/*
 * Dispatches a view click to one of several actions chosen by the index given at construction,
 * casting the stored object to the type that action expects. A mismatched index and object fail
 * with ClassCastException only when the click happens.
 */
package app.corp.dialog

import android.view.View
import app.viewmodels.FeedbackViewModel
import com.privatix.taxiritm.views.addressview.AddressView
import ru.tinkoff.acquiring.sdk.redesign.common.cardpay.CardPayComponent
import ru.tinkoff.acquiring.sdk.smartfield.AcqTextFieldView
import ru.tinkoff.acquiring.sdk.smartfield.BaubleClearButton
import ru.tinkoff.acquiring.sdk.ui.fragments.BaseQrCodeFragment

class `ActionClickListener`(val index: Int, val `obj`: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Any index other than 0 to 3 falls to the last branch, so an unknown index treats the
        // object as a QR code fragment.
        when (index) {
            0 -> {
                `obj` as OrderFeedbackDialog
                `obj`.setSelectedIssue(FeedbackViewModel.FeedbackIssue.COMFORT)
            }
            1 -> {
                `obj` as AddressView
                AddressView.defaultZero
            }
            2 -> {
                CardPayComponent.a(`obj` as CardPayComponent, view)
            }
            3 -> {
                BaubleClearButton.a(`obj` as AcqTextFieldView, view)
            }
            else -> {
                BaseQrCodeFragment.B(`obj` as BaseQrCodeFragment, view)
            }
        }
    }
}
