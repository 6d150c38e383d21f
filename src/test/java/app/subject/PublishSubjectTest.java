package app.subject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import rx.exceptions.MissingBackpressureException;
import rx.observers.TestSubscriber;

/** RxJava 1 PublishSubject: live items to requesting subscribers, the end to late ones. */
public class PublishSubjectTest {

    @Test
    public void itemsGoToCurrentSubscribersAndTheEndToLateOnes() {
        PublishSubject<String> subject = new PublishSubject<>(new PublishSubject.SubjectState<String>());
        subject.onNext("lost");
        TestSubscriber<String> early = new TestSubscriber<>();
        subject.subscribe(early);
        subject.onNext("a");
        subject.onNext("b");
        subject.onError(new IllegalStateException("done"));

        early.assertValues("a", "b");
        early.assertError(IllegalStateException.class);

        TestSubscriber<String> late = new TestSubscriber<>();
        subject.subscribe(late);
        late.assertNoValues();
        late.assertError(IllegalStateException.class);
    }

    @Test
    public void subscriberWithoutRequestsGetsBackpressureErrorAndUnsubscribedGetsNothing() {
        PublishSubject<Integer> subject = new PublishSubject<>(new PublishSubject.SubjectState<Integer>());
        TestSubscriber<Integer> slow = new TestSubscriber<>(1L);
        TestSubscriber<Integer> gone = new TestSubscriber<>();
        subject.subscribe(slow);
        subject.subscribe(gone).unsubscribe();
        subject.onNext(1);
        subject.onNext(2);
        subject.onCompleted();

        slow.assertValues(1);
        slow.assertError(MissingBackpressureException.class);
        gone.assertNoValues();
        assertEquals(Arrays.asList(), gone.getOnCompletedEvents());
        assertTrue(subject.state.get().length == 0);
    }
}
