package app.dispatch

import android.app.job.JobParameters
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService

/**
 * `kind` selects the action. `target` and `argument` are cast differently in each branch, so a
 * mismatched pair fails with ClassCastException inside run().
 */
class DispatchRunnable(val target: Any, val kind: Int, val argument: Any) :
    Runnable {
    override fun run() {
        when (kind) {
            // false tells the scheduler this job does not need to be rescheduled.
            0 -> {
                (target as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)
            }
            1 -> {
                // The 3-D Secure SDK's own screen step on the activity; that SDK part is not in
                // this project, and nothing here registers this kind.
                throw UnsupportedOperationException("3-D Secure SDK step is SDK-internal")
            }
            2 -> {
                // The event transport's forced send of one context (its ForcedSender), then the
                // waiting thread released: the runtime keeps that sender internal.
                throw UnsupportedOperationException("event-transport forced send is library-internal")
            }
            3 -> {
                // The fragment library's special-effects controller dropping a finished
                // operation: both types are internal to the library.
                throw UnsupportedOperationException("fragment special-effects operation is library-internal")
            }
            else -> {
                // FCM completing a pending request's task with its result: the library keeps the
                // request type internal.
                throw UnsupportedOperationException("FCM request completion is library-internal")
            }
        }
    }
}
