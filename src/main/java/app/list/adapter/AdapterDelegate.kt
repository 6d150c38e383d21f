package app.list.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * One kind of row of a list adapter: says whether it handles the item at a position and binds it.
 */
abstract class AdapterDelegate {

    abstract fun isForViewType(position: Int, src: Any): Boolean

    abstract fun onBindViewHolder(src: Any, position: Int, vh: RecyclerView.ViewHolder, payloads: MutableList<Any>)

}
