/*
 * Supplies a LayoutInflater from the given parent's context.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

fun ParentInflaterProvider(): (parent: ViewGroup) -> LayoutInflater = {
    LayoutInflater.from(it.context)
}
