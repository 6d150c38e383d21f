/*
 * Shows a bottom sheet where the user picks a time, optionally within a minimum and maximum, and
 * reports the choice to a fragment result listener under the key "TimeFragmentResult". Callers
 * build the arguments with createArguments, and onViewCreated reads the same keys back to fill the
 * time selector, title and optional description. Confirm sends the caller's tag with the
 * selector's current date, reset sends the tag with a null date, and dismiss sends nothing; all
 * three close the sheet.
 */
package com.privatix.taxiritm.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import by.kirich1409.viewbindingdelegate.viewBinding
import com.privatix.taxiritm.R
import com.privatix.taxiritm.databinding.DialogSetTimeBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.corp.dialog.TimeFragmentResult
import clicks.ClickListenerWrapper
import java.util.Date

class SetTimeDialog : BottomSheetDialogFragment() {

    /**
     * Bound through ViewBindingFactory, which calls requireView, so it can only be read once
     * onCreateView has returned a view.
     */
    private val binding: DialogSetTimeBinding by viewBinding(ViewBindingFactory())

    override fun getTheme(): Int {
        return R.style.Theme_MotoRitm_BottomSheetDialogFragmentTransparent
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_set_time, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // These keys must match the ones written by createArguments; a missing or non-Date
            // value becomes null through the safe cast instead of throwing.
            val selectedTime: Date? = arguments?.getSerializable("time") as? Date
            val minDate: Date? = arguments?.getSerializable("minDate") as? Date
            val maxDate: Date? = arguments?.getSerializable("maxDate") as? Date
            val description: String? = arguments?.getString("description")
            // A missing tag or title falls back to an empty string, so the result always carries a
            // non-null tag.
            val tag: String = arguments?.getString("tag") ?: ""
            val title: String = arguments?.getString("title") ?: ""

            // The selector's date is only overwritten when one was passed, but both bounds are
            // assigned even when null.
            selectedTime?.let { time -> timeSelector.date = time }
            timeSelector.minDate = minDate
            timeSelector.maxDate = maxDate

            menuDescription.apply {
                text = description
                // A null description both clears the text and hides the row.
                isVisible = description != null
            }

            menuTitle.text = title

            dismissBtn.setOnClickListener(ClickListenerWrapper {
                dismiss()
            })

            // Every instance reports under the same request key, so the tag is what lets the
            // listener tell which field this dialog was opened for.
            confirmBtn.setOnClickListener(ClickListenerWrapper {
                setFragmentResult(
                    "TimeFragmentResult",
                    bundleOf(
                        "ARG" to TimeFragmentResult(
                            tag,
                            timeSelector.date
                        )
                    )
                )
                dismiss()
            })

            // A null date in the result tells the listener the user cleared the time.
            resetBtn.setOnClickListener(ClickListenerWrapper {
                setFragmentResult(
                    "TimeFragmentResult",
                    bundleOf(
                        "ARG" to TimeFragmentResult(
                            tag,
                            null
                        )
                    )
                )
                dismiss()
            })
        }
    }

    companion object {
        /**
         * Values are stored under the keys onViewCreated reads; nullable entries are put as null
         * and read back as null.
         */
        fun createArguments(
            tag: String,
            title: String,
            time: Date?,
            minDate: Date?,
            maxDate: Date?,
            description: String?
        ): Bundle {
            return bundleOf(
                "time" to time,
                "minDate" to minDate,
                "maxDate" to maxDate,
                "description" to description,
                "tag" to tag,
                "title" to title
            )
        }
    }
}
