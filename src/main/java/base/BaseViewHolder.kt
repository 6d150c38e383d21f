package base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Common parent of the list rows that are built from a binding's root view.
 */
open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
