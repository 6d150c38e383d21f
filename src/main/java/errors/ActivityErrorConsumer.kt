package errors

import io.reactivex.rxjava3.functions.Consumer
import ui.base.BaseActivity

/**
 * Shows an error of an activity's subscription the way the activity shows errors.
 */
class ActivityErrorConsumer(private val activity: BaseActivity) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        activity.showError(error)
    }
}
