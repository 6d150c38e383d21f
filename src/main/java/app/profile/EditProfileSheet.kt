/*
 * Shows a bottom sheet for editing a profile. onCreateView inflates the layout, checks for each
 * required view and builds the binding. onViewCreated fills the fields from the given profile and
 * wires the listeners. Save builds a new ProfileModel from the fields and selectedDate, passes it
 * to the callback and dismisses the sheet, while updateSaveButton decides whether Save can be
 * pressed. The binding exists only between onCreateView and onDestroyView, and every method that
 * uses it needs that window.
 */
package app.profile

import android.app.Dialog
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.addTextChangedListener
import app.ui.AppUtils
import app.ui.binding2.EditProfileSheetBinding as EditProfileBinding
import clicks.ClickListenerWrapper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import mask.MaskedTextListener as MaskedTextChangedListener
import app.profile.FormattedValueListener as PhoneValueListener
import app.common.callbacks.BottomSheetExpandListener as BottomSheetShowListener
import ui.base.ButtonActionBinder
import util.DateFormatter

class EditProfileSheet(
    val profile: ProfileModel,
    val onSaveCallback: (ProfileModel) -> Unit
) : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the !! in onViewCreated and
     * updateSaveButton throws NullPointerException outside that window.
     */
    var binding: EditProfileBinding? = null
    /**
     * Holds the birth date that Save writes; it is seeded from profile.birthDate in onViewCreated
     * and is never parsed back from the birth-date text field.
     */
    var selectedDate: Long = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetShowListener(dialog, 0))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the returned view itself.
        val view = inflater.inflate(2131558536, container, false)
        // Every view of the layout must be present; the first missing one is reported
        var id = 2131362067
        // Lookups run in a fixed order and stop at the first null. Only the root, both buttons and
        // the four edit fields are kept in the binding; the other layouts and the TextView are
        // just required to exist.
        if (AppUtils.findChildViewById(2131362067, view) as TextInputLayout? != null) {
            id = 2131362112
            val saveButton = AppUtils.findChildViewById(2131362112, view) as Button?
            if (saveButton != null) {
                id = 2131362195
                val closeButton = AppUtils.findChildViewById(2131362195, view) as ImageView?
                if (closeButton != null) {
                    id = 2131362320
                    val editBirthDate = AppUtils.findChildViewById(2131362320, view) as TextInputEditText?
                    if (editBirthDate != null) {
                        id = 2131362322
                        val editEmail = AppUtils.findChildViewById(2131362322, view) as TextInputEditText?
                        if (editEmail != null) {
                            id = 2131362324
                            val editName = AppUtils.findChildViewById(2131362324, view) as TextInputEditText?
                            if (editName != null) {
                                id = 2131362327
                                val editPhone = AppUtils.findChildViewById(2131362327, view) as TextInputEditText?
                                if (editPhone != null) {
                                    id = 2131362337
                                    if (AppUtils.findChildViewById(2131362337, view) as TextInputLayout? != null) {
                                        id = 2131362643
                                        if (AppUtils.findChildViewById(2131362643, view) as TextInputLayout? != null) {
                                            id = 2131362747
                                            if (AppUtils.findChildViewById(2131362747, view) as TextInputLayout? != null) {
                                                id = 2131363012
                                                if (AppUtils.findChildViewById(2131363012, view) as TextView? != null) {
                                                    // The layout root must be a CoordinatorLayout,
                                                    // otherwise this cast throws ClassCastException.
                                                    val root = view as CoordinatorLayout
                                                    binding = EditProfileBinding(
                                                        root,
                                                        saveButton,
                                                        closeButton,
                                                        editBirthDate,
                                                        editEmail,
                                                        editName,
                                                        editPhone
                                                    )
                                                    return root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that view's ID, and
        // getResourceName turns it into a readable resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the sheet from holding views after they are destroyed; a
        // later call to updateSaveButton would then throw.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = binding!!

        // Reset on each view creation, so a recreated view starts again from the original profile
        // date rather than an earlier pick.
        selectedDate = profile.birthDate
        b.editName.setText(profile.name)
        b.editPhone.setText(profile.phone)
        b.editEmail.setText(profile.email)
        b.editBirthDate.setText(DateFormatter.formatDate(profile.birthDate))

        b.closeButton.setOnClickListener(ClickListenerWrapper { dismiss() })

        // The new model keeps the original id. The phone keeps digits only, because \D removes
        // every non-digit, so "+7 (912) 345-67-89" becomes "79123456789"; a null phone text
        // becomes "".
        b.saveButton.setOnClickListener(ClickListenerWrapper {
            onSaveCallback(
                ProfileModel(
                    id = profile.id,
                    name = b.editName.text.toString(),
                    phone = b.editPhone.text?.replace(Regex("\\D"), "") ?: "",
                    email = b.editEmail.text.toString(),
                    birthDate = selectedDate
                )
            )

            // Dismissed only after the callback returns, so the callback runs while the sheet is
            // still shown.
            dismiss()
        })

        // Name and email edits pass true for isComplete, so only the other three conditions in
        // updateSaveButton can disable Save after these edits.
        b.editName.addTextChangedListener { updateSaveButton(true) }
        b.editEmail.addTextChangedListener { updateSaveButton(true) }

        b.editBirthDate.setOnClickListener(BirthDateClickListener(0, this))

        ButtonActionBinder.bind({}, b.editPhone)
        // The mask string is passed as given. The same listener object is registered as both text
        // watcher and focus listener, so both registrations below are needed.
        val phoneListener = MaskedTextChangedListener(
            "{+7} ([000]) [000]-[00]-[00]",
            b.editPhone,
            PhoneValueListener(this)
        )
        b.editPhone.addTextChangedListener(phoneListener)
        b.editPhone.onFocusChangeListener = phoneListener
    }

    /**
     * Save is enabled only when name and phone are non-empty, isComplete is true, and the email is
     * either empty or matches Patterns.EMAIL_ADDRESS. For example, name "Ann" with email "ann@"
     * stays disabled, and with email "" it is enabled.
     */
    fun updateSaveButton(isComplete: Boolean) {
        val b = binding!!
        val enabled = !b.editName.text.isNullOrEmpty() &&
                !b.editPhone.text.isNullOrEmpty() &&
                isComplete &&
                b.editEmail.text.toString().let { email ->
                    Patterns.EMAIL_ADDRESS.matcher(email).matches() || email.length == 0
                }
        b.saveButton.isEnabled = enabled
    }
}
