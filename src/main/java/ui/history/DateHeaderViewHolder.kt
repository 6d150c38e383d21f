/*
 * Shows a history date header: the "today" string, the "yesterday" string, or a formatted date for
 * the TimeModel's timestamp.
 */
package ui.history

import com.privatix.taxiritm.R
import app.ui.binding2.SwitchRootBinding
import app.history.items.HistoryRow
import app.history.items.TimeModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class DateHeaderViewHolder(
    val binding: SwitchRootBinding
) : BaseHistoryViewHolder(binding.rootView) {

    override fun bind(item: HistoryRow) {
        (item as TimeModel).let { timeModel ->
            binding.extraView.text = getContext().run {
                val currentTime = Calendar.getInstance()
                val inputTime = Calendar.getInstance()
                // The timestamp is treated as seconds and multiplied by 1000 for Date's
                // milliseconds; for example, 1,000 becomes 1,000,000 ms.
                inputTime.time = Date(timeModel.timestamp * 1000)
                // 1 is Calendar.YEAR, 6 is Calendar.DAY_OF_YEAR
                val currentYear = currentTime.get(1)
                val inputYear = inputTime.get(1)
                val currentDay = currentTime.get(6)
                val inputDay = inputTime.get(6)
                (if (currentDay == inputDay && currentYear == inputYear) {
                    getString(R.string.history_date_header_today)
                } else if (currentDay - 1 == inputDay && currentYear == inputYear) {
                    getString(R.string.history_date_header_yesterday)
                } else {
                    null
                }) ?: run {
                    // The date is formatted in the configuration's first locale as day number,
                    // full month name and full weekday name.
                    SimpleDateFormat(
                        "d MMMM, EEEE",
                        resources.configuration.locales[0]
                    ).format(inputTime.time)
                }
            }
        }
    }
}
