package app.domain

/** The order screen's stored preferences. */
interface OrderPreferencesProvider
