package ui.input

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.InputBinding

class InputViewHolder(
        val binding: InputBinding,
        onEmptyChanged: (Boolean) -> Unit,
        private val onValueChanged: (String) -> Unit,
        private val initialValue: String
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE=0
    }

    init {
        // The watcher is added once, when the holder is created, and lives as long as this input
        // field.
        binding.inputField.addTextChangedListener(ButtonEnablingTextWatcher(this, onEmptyChanged))
    }
}
