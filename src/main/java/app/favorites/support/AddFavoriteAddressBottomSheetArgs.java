package app.favorites.support;

import com.privatix.taxiritm.network.models.favorites.objects.FavoriteItem;

import java.util.HashMap;

public final class AddFavoriteAddressBottomSheetArgs {

    public final HashMap savedState = new HashMap();

    /**
     * Returns null both when "item" is absent and when it maps to null.
     */
    public final FavoriteItem getItem() {
        return (FavoriteItem) this.savedState.get("item");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            AddFavoriteAddressBottomSheetArgs addFavoriteAddressBottomSheetArgs = (AddFavoriteAddressBottomSheetArgs) obj;
            // An absent key and a key holding null count as different.
            if (this.savedState.containsKey("item") != addFavoriteAddressBottomSheetArgs.savedState.containsKey("item")) {
                return false;
            }
            return getItem() == null ? addFavoriteAddressBottomSheetArgs.getItem() == null : getItem().equals(addFavoriteAddressBottomSheetArgs.getItem());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal args give equal hashes, and a missing or null item gives 31.
        return 31 + (getItem() != null ? getItem().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "AddFavoriteAddressBottomSheetArgs{item=" + getItem() + "}";
    }
}
