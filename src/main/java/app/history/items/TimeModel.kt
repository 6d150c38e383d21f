/*
 * A history row carrying only a timestamp, with no entry attached.
 */
package app.history.items

data class TimeModel(val timestamp: Long) : HistoryRow()
