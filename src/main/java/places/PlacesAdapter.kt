package places

/**
 * Hands a repository to the order screens' view models; the view-model component wraps the
 * location repository (order options) or the user's repository (favourites) in it.
 */
class PlacesAdapter(@JvmField val source: Any)
