/*
 * Rebuilds the edit screen's arguments from its Bundle: fromBundle copies "item" into savedState
 * when it is present, and getItem casts it back to FavoriteItem. Two instances are equal when both
 * hold or both lack the key and their items are equal.
 */
package app.favorites.support;

import com.privatix.taxiritm.network.models.favorites.objects.FavoriteItem;

import android.os.Bundle;

import java.util.HashMap;

public final class EditFavoriteFragmentArgs {

    public final HashMap savedState = new HashMap();

    /**
     * The arguments the navigation action put in the destination's bundle; "item" is copied only
     * when the bundle holds it.
     */
    public static EditFavoriteFragmentArgs fromBundle(Bundle bundle) {
        EditFavoriteFragmentArgs args = new EditFavoriteFragmentArgs();
        // The Bundle needs this class loader to rebuild a FavoriteItem stored as Parcelable or
        // Serializable.
        bundle.setClassLoader(EditFavoriteFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("item")) {
            args.savedState.put("item", bundle.get("item"));
        }
        return args;
    }

    public final FavoriteItem getItem() {
        // Null when the bundle lacked "item"; a value of another type fails here with
        // ClassCastException.
        return (FavoriteItem) this.savedState.get("item");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            EditFavoriteFragmentArgs editFavoriteFragmentArgs = (EditFavoriteFragmentArgs) obj;
            // Presence is compared separately because a null value and a missing key both make
            // getItem() return null.
            if (this.savedState.containsKey("item") != editFavoriteFragmentArgs.savedState.containsKey("item")) {
                return false;
            }
            return getItem() == null ? editFavoriteFragmentArgs.getItem() == null : getItem().equals(editFavoriteFragmentArgs.getItem());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: an item whose hashCode is 7 gives 38; no item gives 31.
        return 31 + (getItem() != null ? getItem().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "EditFavoriteFragmentArgs{item=" + getItem() + "}";
    }
}
