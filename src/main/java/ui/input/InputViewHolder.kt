/*
 * Holds an InputBinding row whose init block puts a ButtonEnablingTextWatcher on inputField, so
 * the CTA button follows whether the field is blank. The secondary constructor calls the primary
 * one with empty lambdas and the footer text as initialValue, and only then sets
 * keyboardCallbacks.
 */
package ui.input

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.InputBinding
import app.ui.list.InitialValueProvider
import app.ui.list.KeyboardCallbacks

class InputViewHolder(
        val binding: InputBinding,
        onEmptyChanged: (Boolean) -> Unit,
        private val onValueChanged: (String) -> Unit,
        val initialValue: String
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Set only by the secondary constructor; after the primary one alone, reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var keyboardCallbacks: KeyboardCallbacks

    /** The row of a list adapter (app.ui.list.AddressListAdapter) that reports to its callbacks. */
    constructor(
            binding: InputBinding,
            keyboardCallbacks: KeyboardCallbacks,
            initialValueProvider: InitialValueProvider,
            footerText: String
    ) : this(binding, {}, {}, footerText) {
        this.keyboardCallbacks = keyboardCallbacks
    }

    /** The field's current text. */
    val currentPhone: String?
        get() = binding.inputField.text?.toString()

    companion object {
        const val VIEW_TYPE=0
    }

    /**
     * Runs inside the primary constructor, so the watcher is in place before the secondary
     * constructor body sets keyboardCallbacks.
     */
    init {
        binding.inputField.addTextChangedListener(ButtonEnablingTextWatcher(this, onEmptyChanged))
    }
}
