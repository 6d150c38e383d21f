package frame;

import app.coroutines.Continuation;
import app.coroutines.CoroutineContinuation;
import app.coroutines.CoroutineDispatchers;

import android.view.Choreographer;

import kotlinx.coroutines.internal.p_2;

public final class FrameCallbackDispatcher
        implements Choreographer.FrameCallback {
    public final Continuation continuation;

    public FrameCallbackDispatcher(CoroutineContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void doFrame(long nanos) {
        kotlinx.coroutines.scheduling.c_2 dispatcher =
                CoroutineDispatchers.scheduler;
        UiDispatcher context =
                p_2.a;
        Long time = nanos;
        // Resumes the continuation with the frame time, nanoseconds in the System.nanoTime base,
        // boxed as a Long.
        this.continuation.dispatch(context, time);
    }

}
