// Stand-in for the payment SDK's acquiring service (a billing service, not reachable here). It
// answers unpaid: a card is attached only after a test's own call to allowCardsForTest, and only
// for a customer (a card belongs to a customer key).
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
    fun attachCard(customerKey: String?): kotlin.Result<String> {
        if (customerKey.isNullOrBlank()) {
            return kotlin.Result.failure(IllegalArgumentException("The card was not attached: no customer key"))
        }
        if (!cardsAllowed) {
            return kotlin.Result.failure(IllegalStateException("The card was not attached: no payment account"))
        }
        attachedCards++
        return kotlin.Result.success("card-" + attachedCards)
    }
}
