/*
 * Binds an array of corporate ride reasons to RecyclerView rows. Each row is a text input layout
 * whose hint is the reason's title and whose text is the reason's stored result. ChooseFrom
 * reasons become fields that cannot be typed into and that open a choice dialog on focus through
 * ReasonFocusChangeListener. Other reasons take free text, which ReasonTextWatcher records. The
 * end icon, which starts hidden, clears the field and its result through ReasonClickListener.
 * Because holders are recycled, each bind first detaches the previous row's watcher.
 */
package privatix.ridereason.ui

import android.content.Context
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privatix.taxiritm.R
import com.privatix.taxiritm.feature.corpridereasons.models.CorpRideReason
import com.privatix.taxiritm.feature.corpridereasons.models.CorpRideReasonTypes
import com.google.android.material.textfield.TextInputLayout

class ReasonAdapter(
        private val dataSet: Array<CorpRideReason>,
        private val contextProvider: () -> Context?
) :
        RecyclerView.Adapter<ReasonAdapter.ReasonViewHolder>() {

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        val reason = dataSet[position]
        val title = reason.data.title

        with(holder.inputLayout) {
            hint = title
            // The old watcher is removed before setText, so a recycled holder cannot write this
            // reason's text into the reason it was bound to before.
            holder.textWatcher?.let { editText?.removeTextChangedListener(it) }
            holder.textWatcher = null
            editText?.setText(reason.result)
            when (reason.type) {
                CorpRideReasonTypes.ChooseFrom -> {
                    editText?.isFocusable = true
                    editText?.isFocusableInTouchMode = true
                    // TYPE_NULL blocks keyboard editing but leaves the field focusable, so a tap
                    // gives it focus and opens the choice dialog.
                    editText?.inputType = EditorInfo.TYPE_NULL

                    val context = contextProvider.invoke()
                    if (context != null) {
                        // Blank strings are filtered out, so the dialog lists only options that
                        // are not blank.
                        val adapter: ArrayAdapter<*> = ArrayAdapter<String?>(
                                context,
                                android.R.layout.simple_list_item_1,
                                reason.data.data.filterNot(CharSequence::isBlank)
                        )
                        editText?.setOnFocusChangeListener(
                                ReasonFocusChangeListener(context, adapter, holder, reason))
                    }
                }
                else -> {
                    // The focus listener is cleared so that a holder recycled from a ChooseFrom
                    // row does not open a choice dialog on a free-text field.
                    editText?.onFocusChangeListener = null
                    editText?.imeOptions = EditorInfo.IME_ACTION_DONE
                    editText?.setRawInputType(InputType.TYPE_CLASS_TEXT)
                    val watcher = ReasonTextWatcher(reason)
                    editText?.addTextChangedListener(watcher)
                    // The watcher is kept on the holder so the next bind can detach it.
                    holder.textWatcher = watcher
                }
            }
            setEndIconOnClickListener(ReasonClickListener(holder, 0, reason))
            isEndIconVisible = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
        return ReasonViewHolder(
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.view_reason_item, parent, false))
    }

    override fun getItemCount() = dataSet.size

    class ReasonViewHolder(holder: View) : RecyclerView.ViewHolder(holder) {

        val inputLayout: TextInputLayout = itemView.findViewById(R.id.corpridereasons_text_input)

        var textWatcher: TextWatcher? = null
    }
}
