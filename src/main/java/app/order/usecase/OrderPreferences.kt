/*
 * Holds the LocationProvider as a public property to satisfy OrderPreferencesProvider and defines
 * nothing else.
 */
package app.order.usecase

import app.domain.OrderPreferencesProvider
import data.LocationProvider

class OrderPreferences(val preferencesManager : LocationProvider) : OrderPreferencesProvider {

}
