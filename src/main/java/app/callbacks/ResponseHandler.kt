package app.callbacks

import app.order2.ProfileRepository
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * Callbacks of the account calls, one per kind. Kind 1: the sign-in code was sent to phone; the
 * number is kept under SMS_SENT_NUMBER, which MainActivity reads to reopen the code step and the
 * sign-in screen clears on back.
 */
class ResponseHandler(
    @JvmField val owner: Any,
    @JvmField val kind: Int,
    @JvmField val value: Any?
) : Function<Any, SingleSource<Any>> {

    override fun apply(response: Any): SingleSource<Any> = when (kind) {
        1 -> {
            (owner as ProfileRepository).preferences.sharedPreferences.edit()
                .putString("SMS_SENT_NUMBER", value as String).apply()
            Single.just(response)
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
