/*
 * Runs one of several small deferred jobs chosen by kind, so a single Runnable type can be posted
 * for different work. Each branch casts target and argument to the types it expects. A mismatched
 * kind therefore fails with a ClassCastException when run.
 */
package app.dispatch

import A4.x_2
import A4.z_2
import android.app.Activity
import android.app.job.JobParameters
import android.database.SQLException
import android.util.Log
import androidx.fragment.app.a0
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import java.util.concurrent.CountDownLatch

class DispatchRunnable(val target: Any, val kind: Int, val argument: Any) :
    Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                (target as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)
            }
            1 -> {
                ru.lorvimex.tds.sdk.j.d_2.c(target as ru.lorvimex.tds.sdk.j.d_2, argument as Activity)
            }
            2 -> {
                val sender = target as Z6.c_2
                // Only SQLException is caught here. Any other exception skips the latch and
                // escapes run.
                try {
                    val transport = sender.h
                    val priority = x4.d_2.HIGHEST
                    if (transport is x_2) {
                        val context = transport.a.d(priority)
                        z_2.a().d.a(context, 1)
                    } else {
                        val tag = E4.a_2.c("ForcedSender")
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport))
                        }
                    }
                } catch (ignored: SQLException) {
                    // the latch below is counted down either way
                }
                val latch = argument as CountDownLatch
                // Counted down after a send attempt, a warning or a caught SQLException, so a
                // thread waiting on the latch is released in those cases.
                latch.countDown()
            }
            3 -> {
                val controller = target as a0
                val op = argument as a0.a_2
                controller.b.remove(op)
                controller.c.remove(op)
            }
            else -> {
                val source = argument as H5.h_2<Any?>
                val request = target as com.google.firebase.messaging.r_2
                // An Exception thrown by request.a() or source.b() goes to source.a rather than
                // out of run.
                try {
                    source.b(request.a())
                } catch (e: Exception) {
                    source.a(e)
                }
            }
        }
    }
}
