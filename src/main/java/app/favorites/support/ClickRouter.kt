/*
 * Routes view clicks for several screens through one listener class: the action number fixed at
 * construction picks a branch, and target is cast to the type that branch expects. A target of any
 * other type makes onClick throw ClassCastException, so each action must be paired with a matching
 * target when the listener is created; any number outside 0 to 7 falls to the BonusesFragment
 * branch.
 */
package app.favorites.support

import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.corp.dialog.OrderFeedbackDialog
import app.viewmodels.FeedbackViewModel
import com.privatix.taxiritm.R
import com.privatix.taxiritm.refactoringScreens.favouriteScreen.presenter.EditFavoriteFragment
import com.privatix.taxiritm.ui.auth.AuthActivity
import com.privatix.taxiritm.ui.auth.NumberFragment
import com.privatix.taxiritm.ui.dialogs.EditTextActivity
import com.privatix.taxiritm.ui.main.orderstate.panel.DriverFoundPanelFragment
import com.privatix.taxiritm.ui.new_menu.bonuses.BonusesFragment
import ru.tinkoff.acquiring.sdk.cardscanners.ui.AsdkNfcScanActivity
import ru.tinkoff.acquiring.sdk.smartfield.AcqTextFieldView
import ru.tinkoff.acquiring.sdk.smartfield.BaubleClearOrScanButton
import com.google.android.material.textfield.TextInputLayout

internal class ClickRouter(
    val action: Int,
    val target: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val f = target as EditFavoriteFragment
                // prepareToClose runs before the pop, while the fragment is still on the back
                // stack.
                f.prepareToClose()
                view.findNavController().popBackStack().let {}
            }
            // Clears the phone input; a layout with no edit text is left alone.
            1 -> (target as NumberFragment).binding.inputLayout.editText?.setText(null).let {}
            2 -> (target as EditTextActivity).finish().let {}
            3 -> (target as OrderFeedbackDialog).setSelectedIssue(FeedbackViewModel.FeedbackIssue.TRAFFIC_VIOLATION).let {}
            4 -> {
                val f = target as DriverFoundPanelFragment

                // An authorised user goes straight to the account screen; otherwise the auth
                // activity is launched through the fragment's result launcher, so its result comes
                // back to that fragment.
                if (f.sharedModel.authorized.get())
                    f.mParentActivity.navController.navigate(R.id.accountFragment)
                else
                    f.resultLauncher.launch(
                        AuthActivity.createIntent(f.requireContext())
                    )
            }

            // Actions 5 and 6 only hand the target and the clicked view to static helpers on
            // library classes.
            5 -> AsdkNfcScanActivity.m(target as AsdkNfcScanActivity, view)
            6 -> BaubleClearOrScanButton.b(target as AcqTextFieldView, view)
            7 -> {
                val v = target as TextInputLayout
                if (v.editText != null) {
                    // Changing the transformation method can move the cursor, so the selection end
                    // is saved first; it is -1 when there is no selection, and the check below
                    // skips that case.
                    val selection = v.editText!!.selectionEnd
                    // Toggles between hidden and plain text: a password method is removed, and
                    // anything else, including no method, is replaced by the shared password
                    // method.
                    if (v.editText!!.transformationMethod is PasswordTransformationMethod) {
                        v.editText!!.transformationMethod = null
                    } else {
                        v.editText!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selection >= 0) {
                        v.editText!!.setSelection(selection)
                    }
                    // Lets the end icon redraw to match the new visibility state.
                    v.refreshEndIconDrawableState()
                }
            }

            else -> {
                val f = target as BonusesFragment
                f.findNavController().popBackStack().let {}
            }
        }
    }
}
