/*
 * Shows a full-screen dialog that lists corporate ride reasons passed in as JSON and lets the user
 * confirm or close. onCreate picks the dialog style from a theme attribute. onCreateView inflates
 * the layout, checks each required child view, builds the binding, parses the "reasons" argument
 * into rideReasons and wires both buttons. onViewCreated then hands those reasons to a
 * ReasonAdapter, so it depends on onCreateView having set binding first.
 */
package com.privatix.taxiritm.feature.corpridereasons

import privatix.ridereason.ui.ReasonAdapter
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.privatix.taxiritm.R
import com.privatix.taxiritm.feature.corpridereasons.models.CorpRideReason
import com.google.gson.reflect.TypeToken
import databinding.ReasonDialogBinding
import com.google.gson.Gson
import app.ui.AppUtils
import app.ui.click.DialogClickListener

class CorporateRideReasonDialog : DialogFragment(R.layout.reason_dialog) {

    /**
     * Filled in onCreateView and copied to an array for the adapter in onViewCreated.
     */
    val rideReasons = ArrayList<CorpRideReason>()

    /**
     * The subclass keeps the full array type available at runtime, so Gson can build
     * CorpRideReason elements from the JSON.
     */
    class ReasonArrayTypeToken : TypeToken<Array<CorpRideReason>>()

    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated uses it with !! inside
     * that window.
     */
    private var binding: ReasonDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With resolveRefs set to true, resourceId holds the style the attribute finally points
        // to, and setStyle uses that style as the dialog theme.
        val typedValue = TypedValue()
        requireContext().theme.resolveAttribute(
            R.attr.fullScreenDialogTheme,
            typedValue,
            true,
        )
        setStyle(STYLE_NO_TITLE, typedValue.resourceId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Binds the inflated layout by hand; the id of the first missing child view is reported
        val view = inflater.inflate(R.layout.reason_dialog, container, false)
        // Holds the id of the view being checked, so the exception below names the first lookup
        // that came back null.
        var missingId = 2131362229
        val btYes = AppUtils.findChildViewById(2131362229, view) as Button?
        if (btYes != null) {
            missingId = 2131362230
            val btNo = AppUtils.findChildViewById(2131362230, view) as ImageView?
            if (btNo != null) {
                missingId = 2131362231
                val reasonsList = AppUtils.findChildViewById(2131362231, view) as RecyclerView?
                if (reasonsList != null) {
                    missingId = 2131362233
                    // This TextView must be present, but it is not passed into the binding.
                    if (AppUtils.findChildViewById(2131362233, view) as TextView? != null) {
                        val binding = ReasonDialogBinding(view as ConstraintLayout, btYes, btNo, reasonsList)
                        this.binding = binding
                        // The "reasons" argument is read as a JSON array of CorpRideReason
                        // objects.
                        val reasons =
                            Gson().fromJson<Array<CorpRideReason>>(
                                arguments?.getString("reasons"),
                                ReasonArrayTypeToken().type,
                            )
                        rideReasons.addAll(reasons.asList())
                        binding.btYes.setOnClickListener(DialogClickListener(0, this))
                        binding.btNo.setOnClickListener { dismiss() }
                        return binding.root
                    }
                }
            }
        }
        // Reached only when one of the four lookups above returns null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference stops the fragment from holding the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val adapter =
            ReasonAdapter(rideReasons.toTypedArray()) {
                context
            }

        val rvReasons = binding!!.reasonsList
        rvReasons.adapter = adapter
    }
}
