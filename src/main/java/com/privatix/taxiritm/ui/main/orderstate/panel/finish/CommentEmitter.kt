/*
 * Shows a nullable string in the comment views and hides the comment layout when the string has no
 * visible text.
 */
package com.privatix.taxiritm.ui.main.orderstate.panel.finish

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class CommentEmitter(private val fragment: PanelFinishFragment) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // A null, empty or whitespace-only value hides the layout, but the value is still written
        // to commentText below.
        fragment.binding.commentLayout.visibility = if (!value.isNullOrBlank()) View.VISIBLE else View.GONE
        fragment.binding.commentText.text = value
    }
}
