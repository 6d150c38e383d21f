/*
 * Two identical factories that produce a LayoutInflater from the given parent's context.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

fun context(): (ViewGroup) -> LayoutInflater = { LayoutInflater.from(it.context) }
fun parent(): (ViewGroup) -> LayoutInflater = { LayoutInflater.from(it.context) }
