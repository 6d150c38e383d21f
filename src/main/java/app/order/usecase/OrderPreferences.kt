package app.order.usecase

import app.domain.OrderPreferencesProvider
import app.preferences.LocationProvider

/**
 * It declares no members, so every OrderPreferencesProvider member must have a default body.
 */
class OrderPreferences(private val preferencesManager : LocationProvider) : OrderPreferencesProvider {

}
