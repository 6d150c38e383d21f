package app.subject;


import rx.Observable;
import rx.Observer;
import rx.Producer;
import rx.Subscriber;
import rx.Subscription;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import rx.exceptions.Exceptions;
import rx.exceptions.MissingBackpressureException;

/**
 * A Subject that emits (multicasts) the items it receives to currently subscribed Observers.
 * <p>
 * When {@link #onError} is called, the {@code PublishSubject} enters into a terminal state
 * and emits the same {@code onError} event to all {@code Observer}s subscribed to it at
 * that point in time. Any {@code Observer} subscribing after that immediately receives an
 * {@link #onError} call with the same exception, or {@code onCompleted} if the subject completed.
 * A subscriber that has not requested enough items receives a {@code MissingBackpressureException}.
 *
 * @param <T>
 *          the value type received and emitted by this Subject subclass
 */
public final class PublishSubject<T> extends Subject<T, T> {
    public final SubjectState<T> state;

    /**
     * The same state object is both the subscribe action handed to Observable and the sink that
     * this subject's onNext, onError and onCompleted forward to.
     */
    public PublishSubject(SubjectState<T> s) {
        super(s);
        this.state = s;
    }

    @Override
    public void onCompleted() {
        state.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        state.onError(e);
    }

    @Override
    public void onNext(T v) {
        state.onNext(v);
    }

    /**
     * Represents a subscription to a PublishSubject and wraps the actual
     * subscriber.
     *
     * @param <T>
     *          the value type
     */
    public static final class SubjectSubscription<T> extends AtomicLong implements Producer, Subscription, Observer<T> {
        /** The actual subscriber to which the events will be forwarded. */
        public final Subscriber<? super T> actual;
        /** The parent state object. */
        public final SubjectState<T> state;
        /** Tracks the number of emitted items. */
        public long emitted;

        /**
         * The long value is the total number of items ever requested, capped at Long.MAX_VALUE.
         * Long.MIN_VALUE marks the subscription as unsubscribed. It starts at 0, so nothing can be
         * emitted before the first request.
         */
        public SubjectSubscription(SubjectState<T> state, Subscriber<? super T> actual) {
            this.state = state;
            this.actual = actual;
        }

        @Override
        public void request(long n) {
            // A request of 0 changes nothing, and a request after unsubscribing is ignored.
            if (n < 0) {
                throw new IllegalArgumentException("n >= 0 required but it was " + n);
            }
            else if (n != 0) {
                long r;
                long u;
                do {
                    r = get();
                    if (r == Long.MIN_VALUE) {
                        return;
                    }
                    // The total only grows and is compared against emitted, so two requests of 3
                    // allow six items in all. If the sum wraps negative, as with Long.MAX_VALUE -
                    // 1 plus 5, it is clamped to Long.MAX_VALUE.
                    u = r + n;
                    // check if overflow
                    if (u < 0) {
                        u = Long.MAX_VALUE;
                    }
                } while (!compareAndSet(r, u));
            }
        }

        @Override
        public void unsubscribe() {
            // getAndSet lets only the first of several concurrent unsubscribe calls remove this
            // entry from the state.
            if (getAndSet(Long.MIN_VALUE) != Long.MIN_VALUE) {
                state.remove(this);
            }
        }

        @Override
        public boolean isUnsubscribed() {
            return get() == Long.MIN_VALUE;
        }

        @Override
        public void onNext(T t) {
            long r = get();
            if (r != Long.MIN_VALUE) {
                long e = emitted;
                final Observer<? super T> child = this.actual;
                // Equal counts mean every requested item was delivered. The subscription is then
                // dropped before the error, so the subscriber gets no further events.
                if (r != e) {
                    emitted = e + 1;
                    child.onNext(t);
                }
                else {
                    unsubscribe();
                    child.onError(new MissingBackpressureException(
                            "PublishSubject: could not emit value due to lack of requests"));
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // After unsubscribing, terminal events are not forwarded either.
            if (get() != Long.MIN_VALUE) {
                actual.onError(e);
            }
        }

        @Override
        public void onCompleted() {
            if (get() != Long.MIN_VALUE) {
                actual.onCompleted();
            }
        }
    }

    /**
     * Subscribers are held in an array that is replaced rather than changed in place, so onNext
     * iterates a snapshot without locking.
     */
    public static final class SubjectState<T> extends AtomicReference<SubjectSubscription<T>[]>
            implements Observable.OnSubscribe<T>, Observer<T> {

        /**
         * EMPTY and TERMINATED are both zero-length but compared by reference. TERMINATED means no
         * further subscriber may join.
         */
        public static final SubjectSubscription[] EMPTY = new SubjectSubscription[0];
        public static final SubjectSubscription[] TERMINATED = new SubjectSubscription[0];
        /**
         * Stores the terminal value.
         */
        public Throwable error;

        public SubjectState() {
            lazySet(EMPTY);
        }

        @Override
        public void onCompleted() {
            // Swapping in TERMINATED first makes later onNext calls iterate an empty array and
            // sends later subscribers to the terminal branch in call.
            SubjectSubscription<T>[] array = getAndSet(TERMINATED);
            for (SubjectSubscription<T> s : array) {
                s.onCompleted();
            }
        }

        @Override
        public void onError(Throwable e) {
            // The error is written before the atomic swap, so call, once it reads TERMINATED, also
            // sees the error and does not report completion.
            error = e;
            SubjectSubscription<T>[] array = getAndSet(TERMINATED);
            ArrayList<Throwable> errors = null;
            // Each subscriber gets the error even if an earlier one throws. The thrown exceptions
            // are collected and passed to Exceptions.throwIfAny afterwards.
            for (SubjectSubscription<T> s : array) {
                try {
                    s.onError(e);
                } catch (Throwable ex) {
                    if (errors == null) {
                        errors = new ArrayList<>(1);
                    }
                    errors.add(ex);
                }
            }
            Exceptions.throwIfAny(errors);
        }

        @Override
        public void onNext(T v) {
            SubjectSubscription<T>[] array = get();
            for (SubjectSubscription<T> s : array) {
                s.onNext(v);
            }
        }

        @Override
        public void call(Subscriber<? super T> t) {
            // The subscription is attached and set as producer before it joins the array, so
            // requests or an unsubscribe can arrive first. Early requests simply accumulate.
            final SubjectSubscription<T> ps = new SubjectSubscription<T>(this, t);
            t.add(ps);
            t.setProducer(ps);

            for (;;) {
                SubjectSubscription<T>[] a = get();

                // A subscriber arriving after termination gets onError with the stored error, or
                // onCompleted when none was stored.
                if (a == TERMINATED) {
                    Throwable e = error;
                    if (e != null) {
                        t.onError(e);
                    } else {
                        t.onCompleted();
                    }
                    return;
                }
                int n = a.length;
                @SuppressWarnings("unchecked")
                SubjectSubscription<T>[] b = new SubjectSubscription[n + 1];
                System.arraycopy(a, 0, b, 0, n);
                b[n] = ps;

                // On a lost race the array is read and copied again.
                if (compareAndSet(a, b)) {
                    // If unsubscribe ran before the add, its remove found nothing, so the entry is
                    // removed here.
                    if (ps.isUnsubscribed()) {
                        remove(ps);
                    }
                    break;
                }
            }
        }

        /**
         * Removes the specified subscription from the array of subscriptions
         * using a copy-on-write strategy.
         *
         * @param ps
         *            The subscription to remove.
         */
        public void remove(SubjectSubscription<T> ps) {
            for (;;) {
                SubjectSubscription<T>[] a = get();
                // TERMINATED must not be replaced by a smaller array, and EMPTY has nothing to
                // remove.
                if (a == TERMINATED || a == EMPTY) {
                    return;
                }
                int n = a.length;

                int j = -1;
                for (int i = 0; i < n; i++) {
                    if (a[i] == ps) {
                        j = i;
                        break;
                    }
                }
                // The entry is not present, as after a second removal, so there is nothing to do.
                if (j < 0) {
                    return;
                }
                SubjectSubscription<T>[] b;
                // Removing the only entry reuses the shared EMPTY array.
                if (n == 1) {
                    b = EMPTY;
                } else {
                    b = new SubjectSubscription[n - 1];
                    // For n = 4 and j = 1, a[0] goes to b[0] and a[2..3] go to b[1..2].
                    System.arraycopy(a, 0, b, 0, j);
                    System.arraycopy(a, j + 1, b, j, n - j - 1);
                }
                if (compareAndSet(a, b)) {
                    return;
                }
            }
        }
    }
}
