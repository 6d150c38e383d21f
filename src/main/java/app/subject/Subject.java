package app.subject;

import rx.Observable;
import rx.Observer;

/**
 * Represents an object that is both an Observable and an Observer.
 *
 * @param <T>
 *            the type of items observed by the Observer.
 * @param <R>
 *            the type of items emitted by the Observable.
 */
public abstract class Subject<T, R> extends Observable<R> implements Observer<T> {

    /**
     * Constructor that passes the provided onSubscribe action to super.
     *
     * @param onSubscribe
     *            the action that will be called when a subscription to the
     *            Subject is made
     */
    public Subject(Observable.OnSubscribe<R> onSubscribe) {
        // Only the subscribe action goes to Observable. Subclasses supply the Observer side
        // through onNext, onError and onCompleted.
        super(onSubscribe);
    }

}
