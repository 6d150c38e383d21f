/*
 * Row kinds of the favorites list: objects for the add-home, add-work and add-other placeholders,
 * and classes wrapping a saved FavoriteItem.
 */
package favorites

import com.privatix.taxiritm.network.models.favorites.objects.FavoriteItem

internal sealed class FavoriteRow {
  object AddHomeRow : FavoriteRow()

  object AddWorkRow : FavoriteRow()

  object AddOtherRow : FavoriteRow()

  class HomeRow(val item: FavoriteItem) : FavoriteRow()

  class WorkRow(val item: FavoriteItem) : FavoriteRow()

  class OtherRow(val item: FavoriteItem) : FavoriteRow()
}
