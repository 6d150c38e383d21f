/*
 * On show, posts a TaskRunnable built with 1 and the dialog to the main looper. It runs after the
 * current main-thread message completes, not inside onShow.
 */
package app.corp.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import app.pager.TaskRunnable

class ShowPosterListener(val dialog: Dialog): DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        Handler(Looper.getMainLooper()).post(TaskRunnable(1, dialog))
    }
}
