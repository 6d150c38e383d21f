package app.list.dsl

import androidx.recyclerview.widget.RecyclerView

/**
 * A row kind declared by its matcher: true for the items of the list that it shows.
 */
interface DelegateItem<I : T, T, VH : RecyclerView.ViewHolder> {

    fun matcher(item: T, items: List<T>, position: Int): Boolean

}
