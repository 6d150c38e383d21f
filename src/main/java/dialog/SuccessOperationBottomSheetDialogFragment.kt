package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.privatix.taxiritm.R

/**
 * A sheet telling the outcome of an operation. Its arguments: "title", "subtitle" and "isFailure"
 * (which picks the failure icon instead of the success one).
 */
class SuccessOperationBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_success_operation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments ?: Bundle.EMPTY
        view.findViewById<TextView>(R.id.successOperationTitle).text = args.getString("title")
        view.findViewById<TextView>(R.id.successOperationSubtitle).text = args.getString("subtitle")
        view.findViewById<ImageView>(R.id.successOperationIcon).setImageResource(
            if (args.getBoolean("isFailure")) R.drawable.ic_operation_failure else R.drawable.ic_operation_success
        )
        view.findViewById<View>(R.id.successOperationButton).setOnClickListener { dismiss() }
    }
}
