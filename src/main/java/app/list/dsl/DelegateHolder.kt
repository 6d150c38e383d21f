package app.list.dsl

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The view holder of a declared row: the item it shows and the block that binds it.
 */
abstract class DelegateHolder<I, VH>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    lateinit var item: Any

    var bind: ((List<Any>) -> Unit)? = null

}
