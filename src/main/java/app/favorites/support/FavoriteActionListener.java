/*
 * Callback for an action on a favorite, passing the acted-on view, the item and a completion flag.
 */
package app.favorites.support;

import android.view.View;

import com.privatix.taxiritm.network.models.favorites.objects.FavoriteItem;

public interface FavoriteActionListener {
    void onItemAction(View actionView, FavoriteItem item, boolean isCompleted);
}
