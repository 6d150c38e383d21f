/*
 * Runs one of two deferred steps chosen by kind. Kind 0 runs the Runnable payload, then settles
 * its TaskFuture with a null result, or with the exception if the task threw. Any other kind marks
 * a fragment transition's special effect as finished and logs that verbosely. The caller must pair
 * payload and completer types with kind, since each branch casts them.
 */
package app.fragment.transition

import android.util.Log
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.SpecialEffectsController
import futures.ResolvableFuture

class OperationRunnable(
    private val payload: Any?,
    private val kind: Int,
    private val completer: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val task = payload as Runnable
                val taskCompleter = completer as TaskFuture.Completer
                try {
                    task.run()
                    val future = (taskCompleter as TaskFuture.TaskCompleter).future
                    // Completes the future with a null result
                    if (ResolvableFuture.ATOMIC_HELPER.casValue(future, null, ResolvableFuture.NULL)) {
                        // Listeners are notified only when the compare-and-set wins, so a future
                        // that was already settled stays unchanged.
                        ResolvableFuture.complete(future)
                    }
                } catch (e: Exception) {
                    (taskCompleter as TaskFuture.TaskCompleter).setException(e)
                }
            }
            else -> {
                val transitionInfo = payload as DefaultSpecialEffectsController.TransitionInfo
                val operation = completer as SpecialEffectsController.Operation

                transitionInfo.completeSpecialEffect()
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v(
                        "FragmentManager",
                        "Transition for operation $operation has completed"
                    )
                }
            }
        }
    }
}
