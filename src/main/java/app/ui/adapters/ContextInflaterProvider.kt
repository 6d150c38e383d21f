/*
 * Supplies a LayoutInflater built from the parent ViewGroup's context.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

fun ContextInflaterProvider(): (parent: ViewGroup) -> LayoutInflater = {
    LayoutInflater.from(it.context)
}
