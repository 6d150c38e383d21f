/*
 * Disposable that wraps a Runnable and runs it at most once, on the first dispose; a null
 * reference marks it disposed.
 */
package app.disposable2;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class RunnableDisposable extends AtomicReference<Runnable> implements Disposable {
    public RunnableDisposable(Runnable runnable) {
        super(runnable);
    }

    @Override
    public void dispose() {
        Runnable andSet;
        // The getAndSet swap lets only one of several racing callers receive the runnable.
        if (get() == null || (andSet = getAndSet(null)) == null) {
            return;
        }
        andSet.run();
    }

    @Override
    public boolean isDisposed() {
        return get() == null;
    }

    @Override
    public String toString() {
        return "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ")";
    }
}
