/*
 * Reads the "item" argument back out of the add-favorite sheet's Bundle into savedState, so the
 * sheet can fetch it with getItem. Two instances are equal when both hold or both lack the key and
 * their items are equal.
 */
package app.favorites.support;

import com.privatix.taxiritm.network.models.favorites.objects.FavoriteItem;

import android.os.Bundle;

import java.util.HashMap;

public final class AddFavoriteAddressBottomSheetArgs {

    public final HashMap savedState = new HashMap();

    /**
     * The arguments the navigation action put in the destination's bundle; "item" is copied only
     * when the bundle holds it.
     */
    public static AddFavoriteAddressBottomSheetArgs fromBundle(Bundle bundle) {
        AddFavoriteAddressBottomSheetArgs args = new AddFavoriteAddressBottomSheetArgs();
        // Set before get so the Bundle can load the FavoriteItem class when it unmarshals the
        // stored value.
        bundle.setClassLoader(AddFavoriteAddressBottomSheetArgs.class.getClassLoader());
        if (bundle.containsKey("item")) {
            args.savedState.put("item", bundle.get("item"));
        }
        return args;
    }

    public final FavoriteItem getItem() {
        // Returns null when the bundle had no "item" key; the cast throws ClassCastException if
        // the stored value is of another type.
        return (FavoriteItem) this.savedState.get("item");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            AddFavoriteAddressBottomSheetArgs addFavoriteAddressBottomSheetArgs = (AddFavoriteAddressBottomSheetArgs) obj;
            if (this.savedState.containsKey("item") != addFavoriteAddressBottomSheetArgs.savedState.containsKey("item")) {
                return false;
            }
            return getItem() == null ? addFavoriteAddressBottomSheetArgs.getItem() == null : getItem().equals(addFavoriteAddressBottomSheetArgs.getItem());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: an item whose hashCode is 4 gives 35; no item gives 31.
        return 31 + (getItem() != null ? getItem().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "AddFavoriteAddressBottomSheetArgs{item=" + getItem() + "}";
    }
}
