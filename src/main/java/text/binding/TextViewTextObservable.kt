/*
 * Turns a TextView's text edits into an RxJava stream: `attach` makes one TextChangeListener per
 * observer, which is both the observer's Disposable and a TextWatcher on the view, and passes on
 * each changed text until disposed.
 */
package text.binding

import app.common.observable.TextSourceObservable
import app.disposable.AbstractDisposable
import io.reactivex.rxjava3.core.Observer as i_2
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

class TextViewTextObservable(private val view: TextView)
    : TextSourceObservable() {
    /**
     * Read from the view on each access, so it gives the current text and not a snapshot.
     */
    override val text: CharSequence
        get() = view.text

    override fun attach(observer: i_2<in CharSequence>) {
        val listener = TextChangeListener(view, observer);
        // onSubscribe comes before the watcher is added, so the observer holds its Disposable
        // before any onNext can arrive.
        observer.onSubscribe(listener)
        view.addTextChangedListener(listener);
    }

    class TextChangeListener(@JvmField val view: TextView,
                                             private val observer: i_2<in CharSequence>) : AbstractDisposable(),
        TextWatcher {


        override fun afterTextChanged(s: Editable) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Only forwards text while the listener has not been disposed
            if (!disposed.get()) {
                // The CharSequence from the TextView is passed on as is, without toString.
                observer.onNext(s)
            }
        }

    }
}
