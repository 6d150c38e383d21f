package r2;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import ui.fragments.LoggingFragment;

/**
 * Base of the menu screens: requests added with addDisposable end with the screen's view.
 */
public abstract class BaseFragment extends LoggingFragment {

    public final CompositeDisposable disposables = new CompositeDisposable();

    public final void addDisposable(@NonNull Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }
}
