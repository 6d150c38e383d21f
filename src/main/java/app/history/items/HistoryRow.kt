package app.history.items

/**
 * One row of the history list: a date header (TimeModel), the first order (HistoryFirstItem, with
 * its action buttons) or a further order (HistoryListItem).
 */
sealed class HistoryRow
