package app.util2;

import androidx.lifecycle.B_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveEvent<T> extends B_2<T> {

    public final AtomicBoolean handled = new AtomicBoolean(false);

    @Override
    public final void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // Only one observer receives each value
        if (this.c > 0) {
            Xa.a_2.e("SingleLiveEvent").i();
        }

        // Every observer is wrapped so delivery goes through the handled flag; registration
        // happens whether or not the check above fired.
        super.observe(owner, new SingleLiveEventObserver(this, observer));
    }

    @Override
    public final void j(T value) {
        // The flag is raised before dispatch so the wrapper sees it set when the value arrives.
        this.handled.set(true);
        super.j(value);
    }
}
