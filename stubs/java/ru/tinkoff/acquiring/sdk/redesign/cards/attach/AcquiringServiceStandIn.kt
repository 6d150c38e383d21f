// Stand-in for the payment SDK's acquiring service (a billing service, not reachable here). It
// answers unpaid: a card is attached only after a test's own call to allowCardsForTest.
package ru.tinkoff.acquiring.sdk.redesign.cards.attach

object AcquiringServiceStandIn {
    private var cardsAllowed = false
    private var attachedCards = 0

    /** Only for tests: lets the next attach calls succeed. */
    @JvmStatic
    fun allowCardsForTest(allowed: Boolean) {
        cardsAllowed = allowed
    }

    @JvmStatic
    fun attachCard(): kotlin.Result<String> {
        if (!cardsAllowed) {
            return kotlin.Result.failure(IllegalStateException("The card was not attached: no payment account"))
        }
        attachedCards++
        return kotlin.Result.success("card-" + attachedCards)
    }
}
