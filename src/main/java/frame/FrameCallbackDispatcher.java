/*
 * Bridges a Choreographer frame callback to a coroutine: when the frame arrives, the waiting
 * continuation resumes with the frame time in nanoseconds, run in this call without being
 * re-dispatched, with the main dispatcher given as context.
 */
package frame;

import android.view.Choreographer;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class FrameCallbackDispatcher
        implements Choreographer.FrameCallback {
    public final CancellableContinuation<Long> continuation;

    public FrameCallbackDispatcher(CancellableContinuation<Long> continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void doFrame(long nanos) {
        CoroutineDispatcher dispatcher =
                Dispatchers.getDefault();
        MainCoroutineDispatcher context =
                Dispatchers.getMain();
        Long time = nanos;
        this.continuation.resumeUndispatched(context, time);
    }

}
