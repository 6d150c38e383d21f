package app.disposable2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The disposables a view model holds: kept until cleared or disposed, refused afterwards. */
public class CompositeDisposableTest {

    private static List<RunnableDisposable> disposables(int count, int[] runs) {
        List<RunnableDisposable> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(new RunnableDisposable(() -> runs[0]++));
        }
        return list;
    }

    @Test
    public void heldItemsAreDisposedOnceAndLateOnesAtOnce() {
        int[] runs = {0};
        CompositeDisposable composite = new CompositeDisposable();
        // More than the first table's twelve entries, so the set has to grow.
        List<RunnableDisposable> items = disposables(40, runs);
        for (RunnableDisposable item : items) {
            assertTrue(composite.add(item));
        }
        assertTrue(composite.delete(items.get(7)));
        assertFalse(composite.delete(items.get(7)));
        assertTrue(composite.remove(items.get(8)));
        assertEquals(1, runs[0]);

        composite.dispose();
        composite.dispose();
        assertEquals(39, runs[0]);
        assertFalse(items.get(7).isDisposed());

        RunnableDisposable late = new RunnableDisposable(() -> runs[0]++);
        assertFalse(composite.add(late));
        assertTrue(late.isDisposed());
        assertEquals(40, runs[0]);
    }

    @Test
    public void clearDisposesButKeepsAccepting() {
        int[] runs = {0};
        CompositeDisposable composite = new CompositeDisposable();
        for (RunnableDisposable item : disposables(3, runs)) {
            composite.add(item);
        }
        composite.clear();
        assertEquals(3, runs[0]);
        assertFalse(composite.isDisposed());
        RunnableDisposable next = new RunnableDisposable(() -> runs[0]++);
        assertTrue(composite.add(next));
        assertFalse(next.isDisposed());
    }

    @Test
    public void failuresAreReportedAfterEveryItemIsDisposed() {
        CompositeDisposable composite = new CompositeDisposable();
        RunnableDisposable quiet = new RunnableDisposable(() -> { });
        composite.add(Disposable.fromRunnable(() -> { throw new IllegalStateException("one"); }));
        composite.add(Disposable.fromRunnable(() -> { throw new IllegalArgumentException("two"); }));
        composite.add(quiet);
        try {
            composite.dispose();
            throw new AssertionError("dispose should throw");
        } catch (CompositeException e) {
            assertEquals(2, e.size());
        }
        assertTrue(quiet.isDisposed());
    }
}
