/*
 * Stores a possibly null list into the owner's dataManager.cards, using a new empty list for null,
 * then publishes that same list through cardsLiveData.
 */
package app.order2

class TariffListSetter(val owner: ProfileRepositoryImpl, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // Both branches do the same work, so kind does not change the result.
        when (kind) {
            0 -> {
                val cards = value as List<*>?
                owner.dataManager.cards = (cards ?: ArrayList<Any?>()) as List<Nothing>
                owner.cardsLiveData.setValue(owner.dataManager.cards)
            }
            else -> {
                val list = value as List<*>?
                owner.dataManager.cards = (list ?: ArrayList<Any?>()) as List<Nothing>
                owner.cardsLiveData.setValue(owner.dataManager.cards)
            }
        }
    }
}
