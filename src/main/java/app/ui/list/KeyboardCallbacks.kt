package app.ui.list

/**
 * What an input row (ui.input.InputViewHolder) tells its adapter: the text typed, the field
 * focused, and its button pressed with the field's current value.
 */
interface KeyboardCallbacks {
	fun keyboardCallback(string: String, adapterPosition: Int)

	fun inputCallbackFocus(adapterPosition: Int)

	fun inputCallbackClick(value: String?, adapterPosition: Int)
}
