package text.binding

import E8.i_2
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

/**
 * Each subscriber gets its own listener on the view, so several observers of one view receive
 * changes independently.
 */
class TextViewTextObservable(private val view: TextView)
    : Q7.a_2() {
    override fun i(): CharSequence {
        return view.text
    }

    override fun j(observer: i_2<in CharSequence>) {
        val listener = TextChangeListener(view, observer);
        observer.c(listener)
        // The watcher is attached only after the observer has been given it.
        view.addTextChangedListener(listener);
    }

    class TextChangeListener(private val view: TextView,
                                             private val observer: i_2<in CharSequence>) : F8.a_2(),
        TextWatcher {


        /**
         * Only onTextChanged forwards text; the other TextWatcher callbacks stay empty.
         */
        override fun afterTextChanged(s: Editable) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Only forwards text while the listener has not been disposed
            if (!a.get()) {
                observer.e(s)
            }
        }

    }
}
