package state;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** Whether the network was reachable at the last request; available emits each change. */
public final class NetworkMonitor {

    public final BehaviorSubject<Boolean> available = BehaviorSubject.createDefault(Boolean.TRUE);

    public boolean isAvailable() {
        return available.getValue();
    }

    public void setAvailable(Boolean value) {
        if (!value.equals(available.getValue())) {
            available.onNext(value);
        }
    }
}
