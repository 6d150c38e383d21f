/*
 * Emits a report event, suspending until subscribers receive it; with none, it is dropped.
 */
package aboutscreen

suspend fun sendReportClicked(viewModel: AboutViewModel) {
    viewModel.reportEvents.emit(Unit)
}
