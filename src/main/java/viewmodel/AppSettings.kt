package viewmodel

import data.LocationProvider

/**
 * The app's stored settings as the order screens read them: provider holds the preferences
 * DataManager keeps (the extra-options sheet reads its "save options" flag there).
 */
class AppSettings(val provider: LocationProvider)
