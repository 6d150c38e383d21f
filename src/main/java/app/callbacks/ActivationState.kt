package app.callbacks

/**
 * Outcome of activating the corporate account: success, or the failure's message.
 */
data class ActivationState(val success: Boolean, val message: String?)
