package app.common.observable

import io.reactivex.rxjava3.core.Observable as g_2
import io.reactivex.rxjava3.core.Observer as i_2

abstract class TextSourceObservable : g_2<CharSequence>() {
	/**
	 * Attaches the observer first, then passes it the current text through onNext.
	 */
	override fun subscribeActual(observer: i_2<in CharSequence>) {
		attach(observer)
		observer.onNext(text)
	}

	abstract val text: CharSequence

	abstract fun attach(observer: i_2<in CharSequence>)
}
