// Stand-in for the payment SDK (not served by any registry): only what the app calls.
package ru.tinkoff.acquiring.sdk.redesign.cards.attach

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import ru.tinkoff.acquiring.sdk.models.options.screen.AttachCardOptions

/**
 * The attach card screen. It asks the acquiring service stand-in to attach a card and ends with its
 * answer: a failure unless a test has let cards be attached and the options name the customer.
 */
class AttachCardActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val options = intent.getSerializableExtra(AttachCardLauncher.EXTRA_OPTIONS) as AttachCardOptions?
        val answer = AcquiringServiceStandIn.attachCard(options?.customer?.customerKey)
        if (answer.isSuccess) {
            setResult(RESULT_OK, Intent().putExtra(AttachCardLauncher.EXTRA_CARD_ID, answer.getOrThrow()))
        } else {
            setResult(RESULT_FIRST_USER, Intent().putExtra(AttachCardLauncher.EXTRA_ERROR, answer.exceptionOrNull()))
        }
        finish()
    }
}
