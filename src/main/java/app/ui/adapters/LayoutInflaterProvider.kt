/*
 * Supplies a LayoutInflater built from the parent ViewGroup's context for inflating item views.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

object LayoutInflaterProvider : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup) =
        LayoutInflater.from(parent.context)
}
