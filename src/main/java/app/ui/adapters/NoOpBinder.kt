/*
 * Holder setup lambda that ignores the holder and does nothing.
 */
package app.ui.adapters

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

fun NoOpBinder(): (p: AdapterDelegateViewBindingViewHolder<*, *>) -> Unit = {}
