package state;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * The session's state. The network layer moves it to EXPIRED or BLACK_LIST; updates emits each
 * state to the screens, which send the user back to sign-in.
 */
public final class AuthFlow {

    public enum AuthState {
        UNKNOWN, AUTHENTICATED, EXPIRED, BLACK_LIST
    }

    public final BehaviorSubject<AuthState> updates = BehaviorSubject.createDefault(AuthState.UNKNOWN);

    public AuthState getState() {
        return updates.getValue();
    }

    public void setState(AuthState state) {
        updates.onNext(state);
    }
}
