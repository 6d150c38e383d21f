package com.privatix.taxiritm.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.corp.dialog.CommentResult
import app.corp.dialog.SoftInputBottomSheet
import clicks.ClickListenerWrapper
import com.privatix.taxiritm.R

/**
 * The order builder's comment sheet (commentDialog): the "comment" argument fills the field, and
 * the done button publishes the typed text under the "CommentResult" key with a CommentResult in
 * "ARG". Closing the sheet otherwise publishes nothing.
 */
class CommentDialog : SoftInputBottomSheet() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_comment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val field = view.findViewById<EditText>(R.id.comment_field)
        if (savedInstanceState == null) field.setText(requireArguments().getString("comment"))
        view.findViewById<View>(R.id.comment_done_button).setOnClickListener(ClickListenerWrapper {
            setFragmentResult("CommentResult", bundleOf("ARG" to CommentResult(field.text.toString())))
            dismiss()
        })
    }
}
