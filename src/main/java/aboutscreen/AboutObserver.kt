/*
 * Turns a LiveData change into a UI action, choosing the branch by shiftLeftId. For 0 the owner is
 * an AboutFragment, and a Boolean send-logs result opens a SendLogsResultDialog with a success or
 * failure title. After that the fragment's sendResult is cleared. Any other id hands the owner and
 * a ScreenState to TransparentActivity.o.
 */
package aboutscreen

import androidx.lifecycle.Observer
import androidx.core.os.bundleOf as buildBundle
import com.privatix.taxiritm.R
import com.privatix.taxiritm.refactoringScreens.aboutScreen.presenter.AboutFragment
import favorites.SendLogsResultDialog
import ru.tinkoff.acquiring.sdk.models.ScreenState
import ru.tinkoff.acquiring.sdk.ui.activities.TransparentActivity

class AboutObserver(
    val shiftLeftId: Int,
    val owner: Any
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (shiftLeftId) {
            0 -> (owner as AboutFragment).run {
                when (value as Boolean?) {
                    true -> buildBundle(
                        "title" to getString(R.string.send_logs_success),
                        "subtitle" to null,
                        "isFailure" to false
                    ).let { args ->
                        SendLogsResultDialog().apply {
                            arguments = args
                            // The dialog is shown on the fragment's child manager with no tag.
                            show(this@run.childFragmentManager, null)
                        }
                    }
                    false -> buildBundle(
                        "title" to getString(R.string.send_logs_failure),
                        "subtitle" to null,
                        "isFailure" to true
                    ).let { args ->
                        SendLogsResultDialog().apply {
                            arguments = args
                            show(this@run.childFragmentManager, null)
                        }
                    }
                    else -> return
                }
                // Clearing the value means an observer attached later, for example after the view
                // is recreated, gets null and does not show the dialog a second time.
                viewModel.sendResult.setValue(null)
            }
            else -> TransparentActivity.o(owner as TransparentActivity, value as ScreenState)
        }
    }
}
