package app.disposable;

import android.os.Looper;

import app.disposable2.Disposable;

import scheduler.Schedulers;

import text.binding.TextViewTextObservable;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Disposes at most once; the text watcher is always removed on the main thread.
 */
public abstract class AbstractDisposable implements Disposable {
  public final AtomicBoolean disposed = new AtomicBoolean();

  @Override public final void dispose() {
    // Only the first caller flips the flag, so repeated or concurrent dispose calls do nothing.
    if (disposed.compareAndSet(false, true)) {
      if (Looper.myLooper() == Looper.getMainLooper()) {
        // Subclasses must also be TextViewTextObservable.Listener, or this cast throws
        // ClassCastException.
        TextViewTextObservable.Listener listener = (TextViewTextObservable.Listener) this;
        listener.view.removeTextChangedListener(listener);
      } else {
        // The flag is already set here, so isDisposed() returns true while the removal is still
        // pending.
        Schedulers.get().execute(new Runnable() {
          @Override public void run() {
            TextViewTextObservable.Listener listener = (TextViewTextObservable.Listener) AbstractDisposable.this;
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
