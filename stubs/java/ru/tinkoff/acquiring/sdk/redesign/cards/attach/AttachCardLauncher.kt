// Stand-in for the payment SDK (not served by any registry): only what the app calls.
package ru.tinkoff.acquiring.sdk.redesign.cards.attach

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import ru.tinkoff.acquiring.sdk.models.options.screen.AttachCardOptions

/** Opens the attach card screen and reads how it ended. */
object AttachCardLauncher {
    sealed class Result
    class Success(val cardId: String) : Result()
    class Error(val error: Throwable) : Result()
    object Canceled : Result()

    const val EXTRA_OPTIONS = "attach_card_options"
    const val EXTRA_CARD_ID = "attach_card_id"
    const val EXTRA_ERROR = "attach_card_error"

    object Contract : ActivityResultContract<AttachCardOptions, Result>() {
        override fun createIntent(context: Context, input: AttachCardOptions): Intent =
            Intent(context, AttachCardActivity::class.java).putExtra(EXTRA_OPTIONS, input)

        override fun parseResult(resultCode: Int, intent: Intent?): Result = when (resultCode) {
            Activity.RESULT_OK -> Success(intent!!.getStringExtra(EXTRA_CARD_ID)!!)
            Activity.RESULT_CANCELED -> Canceled
            else -> Error(intent?.getSerializableExtra(EXTRA_ERROR) as? Throwable ?: IllegalStateException("card not attached"))
        }
    }
}
