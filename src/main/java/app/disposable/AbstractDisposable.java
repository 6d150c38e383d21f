/*
 * Base class for RxJava disposables whose cleanup detaches a text-change listener from its view.
 * An AtomicBoolean lets only the first dispose call do any work, even when calls race across
 * threads. isDisposed reads the same flag.
 */
package app.disposable;

import android.os.Looper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import text.binding.TextViewTextObservable;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Disposes at most once; the text watcher is always removed on the main thread.
 */
public abstract class AbstractDisposable implements Disposable {
  public final AtomicBoolean disposed = new AtomicBoolean();

  @Override public final void dispose() {
    // compareAndSet makes every later call return without scheduling a second removal.
    if (disposed.compareAndSet(false, true)) {
      // When called off the main thread, removal is posted to the main-thread scheduler, so
      // isDisposed can already report true before the listener is actually gone.
      if (Looper.myLooper() == Looper.getMainLooper()) {
        // Subclasses must also be TextViewTextObservable.TextChangeListener, or this cast throws
        // ClassCastException.
        TextViewTextObservable.TextChangeListener listener = (TextViewTextObservable.TextChangeListener) this;
        listener.view.removeTextChangedListener(listener);
      } else {
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
          @Override public void run() {
            TextViewTextObservable.TextChangeListener listener = (TextViewTextObservable.TextChangeListener) AbstractDisposable.this;
            listener.view.removeTextChangedListener(listener);
          }
        });
      }
    }
  }

  @Override public final boolean isDisposed() {
    return disposed.get();
  }
}
