package challenge

/**
 * A 3-D Secure challenge screen's actions as the click and touch routers call them: onAction for
 * its button (click.ClickDispatcher), and the release handling of app.order.options
 * OptionsTouchListener, which runs startWork on every release and keeps in300Millis true while
 * releases come within 300 ms of lastTouchTime.
 */
interface ChallengeCallback {
    var lastTouchTime: Long
    var in300Millis: Boolean

    fun onAction()

    fun startWork()
}
