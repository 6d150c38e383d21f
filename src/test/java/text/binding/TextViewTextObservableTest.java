package text.binding;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Text changes as a stream: the current text first, then each change until disposed. */
@RunWith(RobolectricTestRunner.class)
public class TextViewTextObservableTest {

    @Test
    public void emitsCurrentTextThenChangesUntilDisposed() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        view.setText("start");
        TestObserver<String> observer = new TextViewTextObservable(view).map(CharSequence::toString).test();
        view.setText("next");
        observer.dispose();
        view.setText("unheard");

        observer.assertValues("start", "next");
        assertEquals(true, observer.isDisposed());
    }
}
