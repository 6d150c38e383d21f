package favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.privatix.taxiritm.R

/**
 * The result of sending the logs. Arguments: "title", "subtitle" (hidden when null) and
 * "isFailure", which picks the icon.
 */
class SendLogsResultDialog : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_send_logs_result, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        val isFailure = args?.getBoolean("isFailure", false) ?: false
        view.findViewById<ImageView>(R.id.send_logs_result_icon).setImageResource(
            if (isFailure) android.R.drawable.ic_dialog_alert else android.R.drawable.ic_dialog_info
        )
        view.findViewById<TextView>(R.id.send_logs_result_title).text = args?.getString("title")
        val subtitle = args?.getString("subtitle")
        view.findViewById<TextView>(R.id.send_logs_result_subtitle).apply {
            text = subtitle
            visibility = if (subtitle == null) View.GONE else View.VISIBLE
        }
        view.findViewById<View>(R.id.send_logs_result_close).setOnClickListener { dismiss() }
    }
}
