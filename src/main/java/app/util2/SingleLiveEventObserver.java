package app.util2;

import androidx.lifecycle.Observer;

public final class SingleLiveEventObserver implements Observer {

    public final SingleLiveEvent event;
    public final Observer observer;

    public SingleLiveEventObserver(SingleLiveEvent event, Observer observer) {
        this.event = event;
        this.observer = observer;
    }

    @Override
    public final void onChanged(Object value) {
        // compareAndSet clears the flag atomically, so a value set through setValue reaches the wrapped
        // observer at most once.
        if (this.event.handled.compareAndSet(true, false)) {
            this.observer.onChanged(value);
        }
    }
}
