/*
 * Observes LiveData values and routes them by kind. Kind 0 drives the contact fragment's progress
 * indicator and result sheet from a Response. Kinds 1 and 2 hand a ScreenState to static handlers
 * on the payment activity or the confirmation fragment. Both the target and the value must match
 * the kind, or the casts throw.
 */
package app.ui.callbacks

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.privatix.taxiritm.R
import com.privatix.taxiritm.refactoringScreens.contactUsScreen.presenter.ContactUsFragment
import dialog.SuccessOperationBottomSheetDialogFragment
import app.net.response.Response
import ru.tinkoff.acquiring.sdk.models.ScreenState
import ru.tinkoff.acquiring.sdk.ui.activities.YandexPaymentActivity
import ru.tinkoff.acquiring.sdk.ui.fragments.LoopConfirmationFragment

class ScreenStateConsumer(val kind: Int, val target: Any) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> with(target as ContactUsFragment) {
                // Branches on the enum's position, not on its constants. Ordinal 0 hides progress
                // and shows the bottom sheet, 1 only hides progress, 2 shows progress, and any
                // other ordinal does nothing, so reordering the enum changes this behaviour.
                when ((value as Response<*>).status.ordinal) {
                    0 -> {
                        setProgressVisible(false)
                        val bundle: Bundle = bundleOf(
                            "title" to getString(R.string.become_driver_success_title),
                            "subtitle" to getString(2132017399),
                            "isFailure" to false
                        )
                        SuccessOperationBottomSheetDialogFragment().apply {
                            arguments = bundle
                            // Shown through childFragmentManager, so the sheet belongs to this
                            // fragment; the tag is the sheet's class name.
                            show(
                                this@with.childFragmentManager,
                                "SuccessOperationBottomSheetDialogFragment"
                            )
                        }
                    }
                    1 -> {
                        setProgressVisible(false)
                    }
                    2 -> {
                        setProgressVisible(true)
                    }
                }
            }

            1 -> YandexPaymentActivity.x(target as YandexPaymentActivity, value as ScreenState)
            else -> LoopConfirmationFragment.y(target as LoopConfirmationFragment, value as ScreenState)

        }
    }
}
