/*
 * Describes the navigation step from the favorites list to the edit screen, carrying one
 * FavoriteItem. The constructor rejects a null item and stores it in savedState. getArguments
 * turns that map into the Bundle the Navigation component hands to the destination, and
 * getActionId gives the action resource it follows. equals, hashCode and toString work from the
 * item and the action id.
 */
package app.favorites.support;

import android.os.Bundle;
import android.os.Parcelable;

import com.privatix.taxiritm.R;
import com.privatix.taxiritm.network.models.favorites.objects.FavoriteItem;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionFavoritesMainToEditFavoriteFragment implements NavDirections {

    /**
     * Keyed by argument name; the constructor puts "item" here only after its null check, and
     * getItem and getArguments both read from this map.
     */
    public final HashMap savedState = new HashMap();

    public ActionFavoritesMainToEditFavoriteFragment(FavoriteItem item) {
        if (item != null) {
            this.savedState.put("item", item);
        } else {
            throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
        }
    }

    @Override
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.savedState.containsKey("item")) {
            FavoriteItem item = (FavoriteItem) this.savedState.get("item");
            // The branch is picked by the FavoriteItem class, not the instance: a Parcelable class
            // goes through putParcelable, else a Serializable class through putSerializable, else
            // an exception is thrown. The item == null test sends a null value down the Parcelable
            // path.
            if (Parcelable.class.isAssignableFrom(FavoriteItem.class) || item == null) {
                __result.putParcelable("item", (Parcelable) Parcelable.class.cast(item));
            } else if (Serializable.class.isAssignableFrom(FavoriteItem.class)) {
                __result.putSerializable("item", (Serializable) Serializable.class.cast(item));
            } else {
                throw new UnsupportedOperationException(FavoriteItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public final int getActionId() {
        return R.id.action_favorites_main_to_edit_favorite_fragment;
    }

    public final FavoriteItem getItem() {
        return (FavoriteItem) this.savedState.get("item");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            ActionFavoritesMainToEditFavoriteFragment actionFavoritesMainToEditFavoriteFragment = (ActionFavoritesMainToEditFavoriteFragment) obj;
            // A key stored with a null value and a missing key both give getItem() null, so
            // presence is compared first to keep them apart.
            if (this.savedState.containsKey("item") != actionFavoritesMainToEditFavoriteFragment.savedState.containsKey("item")) {
                return false;
            }
            if (getItem() == null ? actionFavoritesMainToEditFavoriteFragment.getItem() == null : getItem().equals(actionFavoritesMainToEditFavoriteFragment.getItem())) {
                return getActionId() == actionFavoritesMainToEditFavoriteFragment.getActionId();
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: an item whose hashCode is 5 gives 31 * (31 + 5) + actionId = 1116 + actionId; a
        // null item counts as 0.
        return (31 * (31 + (getItem() != null ? getItem().hashCode() : 0))) + getActionId();
    }

    @Override
    public final String toString() {
        return "ActionFavoritesMainToEditFavoriteFragment(actionId=" + getActionId() + "){item=" + getItem() + "}";
    }
}
