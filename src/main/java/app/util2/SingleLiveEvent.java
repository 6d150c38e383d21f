/*
 * LiveData for one-shot events. setValue arms the shared handled flag, and each observer is
 * wrapped so that delivery first clears that flag. As a result, a value reaches only the first
 * observer that claims it, and only once.
 */
package app.util2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {

    public final AtomicBoolean handled = new AtomicBoolean(false);

    @Override
    public final void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // Only one observer receives each value
        if (hasActiveObservers()) {
            Timber.tag("SingleLiveEvent").w("Multiple observers registered but only one will be notified of changes.");
        }

        super.observe(owner, new SingleLiveEventObserver(this, observer));
    }

    @Override
    public final void setValue(T value) {
        // The flag has to be set before super.setValue, which dispatches to active observers
        // straight away.
        this.handled.set(true);
        super.setValue(value);
    }
}
