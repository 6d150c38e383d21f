package app.order.usecase

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat
import app.coroutines.DimenUtils
import app.domain.RouteLabelFormatter
import com.privatix.taxiritm.R
import com.privatix.taxiritm.network.models.RoutePointDTO

class RoutePointLabelFormatter(private val context: Context) : RouteLabelFormatter {

    override fun formatRouteLabel(network : RouteLabelFormatter.RouteLabel, error: String?): CharSequence? {
        return when (network) {
            is RouteLabelFormatter.Point -> {
                val point = network.point
                formatPointLabel(point, error)
            }
            is RouteLabelFormatter.Points -> {
                val points = network.points
                val size = points.size

                // Above two points only a count is shown; size picks the plural form and also
                // fills its placeholder.
                if (size > 2) {
                    context.resources.getQuantityString(R.plurals.sheet_more_routes_label, size, size)
                } else if(size == 2) {
                    // An empty error string is passed so that a null point adds nothing to the
                    // joined label.
                    val beginPoint = formatPointLabel(points.first(), "")
                    val endPoint = formatPointLabel(points.last(), "")

                    val icon = ContextCompat.getDrawable(context, R.drawable.ic_routes_path)
                    // Half of 20 dp, so the icon is drawn as a 10 dp square.
                    val dim = DimenUtils.dp(20) / 2
                    icon?.setBounds(0, 0, dim, dim)
                    // The "*" placeholder between both labels is replaced by the route icon.
                    return SpannableStringBuilder().apply {
                        append(beginPoint)
                        append("*")
                        append(endPoint)
                        // The span covers only the "*" at index beginPoint.length. Without a
                        // drawable the "*" stays as plain text.
                        icon?.let { setSpan(ImageSpan(it, ImageSpan.ALIGN_BASELINE), beginPoint!!.length, beginPoint.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                    }
                } else {
                    // Points must hold at least one entry; single() throws on an empty list.
                    val point = points.single()
                    formatPointLabel(point, error)
                }
            }
        }
    }

    /**
     * A null point yields the error text, a point without a city its description, and otherwise
     * the spannable address.
     */
    fun formatPointLabel(point: RoutePointDTO?, error: String?): CharSequence? {
        return if (point == null) {
            error
        } else if (point.city == null) {
            point.getDescription()
        } else {
            point.getSpannableAddress(context)
        }
    }
}
