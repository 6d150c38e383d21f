package app.common.observable

import E8.g_2
import E8.i_2

abstract class TextSourceObservable : g_2(), i_2 {
	/**
	 * Attaches the observer first, then passes it the current text through e.
	 */
	override fun g(observer: i_2) {
		attach(observer)
		observer.e(text)
	}

	abstract val text: CharSequence

	abstract fun attach(observer: i_2)
}
