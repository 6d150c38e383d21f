/*
 * Builds a bottom sheet with name and phone fields and a submit button. The button stays enabled
 * only while both fields have text and the phone input reports a complete number. onCreateView
 * inflates and checks the view, onViewCreated attaches the listeners, and onDestroyView drops the
 * binding. NameTextWatcher and PhoneInputListener both call back into updateSubmitButton. The
 * phone listener also records completeness in phoneComplete so that name edits can reuse it.
 */
package leaverequest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.favorites.support.MultiActionHandler
import app.profile.TaggedFunction
import clicks.ClickListenerWrapper
import app.ui.binding2.LeaveRequestBottomSheetBinding
import zenvobex.ZenvoBexViewModel
import com.privatix.taxiritm.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import mask.MaskedTextListener as MaskedTextChangedListener

class LeaveRequestBottomSheet(val viewModel: ZenvoBexViewModel) : BottomSheetDialogFragment() {

    var binding: LeaveRequestBottomSheetBinding? = null

    /** Whether the phone input last reported a complete number; name edits pass it on. */
    var phoneComplete = false

    /**
     * Each lookup throws NullPointerException naming the resource if the layout lacks that view,
     * so a layout change fails here rather than at first use. Views that are checked but not kept
     * are only verified to exist.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.leave_request_bottom_sheet, container, false)
        val button = view.findViewById<Button>(R.id.button) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.button)}")
        val closeButton = view.findViewById<ImageView>(R.id.close_button) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.close_button)}")
        view.findViewById<TextInputEditText>(R.id.edit_adress) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.edit_adress)}")
        view.findViewById<TextInputLayout>(R.id.edit_adress_layout) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.edit_adress_layout)}")
        val editName = view.findViewById<TextInputEditText>(R.id.edit_name) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.edit_name)}")
        val editPhone = view.findViewById<TextInputEditText>(R.id.edit_phone) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.edit_phone)}")
        view.findViewById<TextInputLayout>(2131362643) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362643)}")
        view.findViewById<TextInputLayout>(2131362747) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362747)}")
        view.findViewById<TextView>(R.id.title) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.title)}")
        // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
        val constraintLayout = view as ConstraintLayout
        binding = LeaveRequestBottomSheetBinding(constraintLayout, button, closeButton, editName, editPhone, 0)
        return constraintLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment holding views after they are destroyed. Methods
        // that dereference it with !! must run only while the view exists.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs before any input, so with both fields empty the button starts disabled even
        // though true is passed. phoneComplete stays false until the phone listener reports.
        updateSubmitButton(true)
        val binding = binding!!

        binding.button.setOnClickListener(ClickListenerWrapper(MultiActionHandler(5, this)))
        binding.closeButton.setOnClickListener(ClickListenerWrapper(TaggedFunction(6, this)))

        val nameWatcher = NameTextWatcher(this)
        binding.editName.addTextChangedListener(nameWatcher)

        val phoneListener = PhoneInputListener(this)
        // The same installer is registered as text watcher and as focus listener, and
        // phoneListener receives its value changes with their completeness flag.
        val installer = MaskedTextChangedListener("{+7} ([000]) [000]-[00]-[00]", binding.editPhone, phoneListener)
        binding.editPhone.addTextChangedListener(installer)
        binding.editPhone.onFocusChangeListener = installer
    }

    fun updateSubmitButton(phoneComplete: Boolean) {
        val button = binding!!.button
        val hasName = !binding!!.editName.text.isNullOrEmpty()
        val hasPhone = !binding!!.editPhone.text.isNullOrEmpty()
        // Example: name "Ann" with a fully typed phone and complete true enables the button; an
        // empty name, or complete false, disables it.
        button.isEnabled = hasName && hasPhone && phoneComplete
    }
}
