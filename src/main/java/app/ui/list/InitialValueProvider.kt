package app.ui.list

/** The text an input row (ui.input.InputViewHolder) starts with at a given adapter position. */
interface InitialValueProvider {
	fun getInitialValue(adapterPosition: Int): String
}
