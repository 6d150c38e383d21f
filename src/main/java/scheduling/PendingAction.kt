package scheduling

/**
 * An action handed to app.pager.TaskRunnable (task 3) to be run later on the thread it is posted to.
 */
fun interface PendingAction {
    fun perform()
}
