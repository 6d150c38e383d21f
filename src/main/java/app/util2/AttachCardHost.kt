package app.util2

import androidx.activity.result.ActivityResultLauncher
import ru.tinkoff.acquiring.sdk.models.options.screen.AttachCardOptions

/**
 * A screen that can start the payment SDK's attach-card flow for its fragments, and is told when
 * that flow ends.
 */
interface AttachCardHost {
    val attachCardLauncher: ActivityResultLauncher<AttachCardOptions>

    fun onAttachCardFinished() {}
}
