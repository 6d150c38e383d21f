package app.usecases;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Whether the device has a network connection; updates emits each change to the screen that
 * watches it (BaseActivity shows or hides its no-internet view).
 */
public final class ConnectivityUseCase {
    public final BehaviorSubject<Boolean> updates = BehaviorSubject.createDefault(Boolean.TRUE);
}
