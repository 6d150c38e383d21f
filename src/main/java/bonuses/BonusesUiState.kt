package bonuses

/**
 * The outcome of a promo code request on the bonuses screen: success reloads the list and shows
 * the confirmation, failure shows errorMessage.
 */
data class BonusesUiState(val isSuccess: Boolean, val errorMessage: String?)
