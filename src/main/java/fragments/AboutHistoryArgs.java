/*
 * Holds the one navigation argument, a history item, for the action from the order history screen
 * to the history details screen, keyed "item" in a map. The constructor stores the item and
 * toBundle turns the map into a Bundle for the destination. getActionId gives the fixed action id,
 * and equals, hashCode and toString are built from the item and that id.
 */
package fragments;

import android.os.Bundle;
import android.os.Parcelable;

import com.privatix.taxiritm.R;
import com.privatix.taxiritm.network.models.history.objects.HistoryItem;

import java.io.Serializable;
import java.util.HashMap;

import navargs.NavArgs;

public final class AboutHistoryArgs implements NavArgs {
	/**
	 * Raw map keyed by argument name; toBundle, getItem and equals all read the "item" key.
	 */
	public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public AboutHistoryArgs(HistoryItem item) {
        // Rejects null at construction, so a freshly built instance holds a non-null item.
        if (item == null) {
            throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("item", item);
    }

    /**
     * Converts the arguments to a {@code Bundle} to be passed between destinations.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("item")) {
            HistoryItem item = (HistoryItem) arguments.get("item");
            // The checks are on the declared class, not on the value; a null item also goes
            // through putParcelable.
            if (Parcelable.class.isAssignableFrom(HistoryItem.class) || item == null) {
                __result.putParcelable("item", Parcelable.class.cast(item));
            } else if (Serializable.class.isAssignableFrom(HistoryItem.class)) {
                __result.putSerializable("item", Serializable.class.cast(item));
            } else {
                throw new UnsupportedOperationException(HistoryItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    /**
     * Returns the id of this navigation action
     */
    @SuppressWarnings("unchecked")
    @Override
    public int getActionId() {
        return R.id.action_order_history_main_to_about_history_fragment;
    }

    @SuppressWarnings("unchecked")
    public HistoryItem getItem() {
        return (HistoryItem) arguments.get("item");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AboutHistoryArgs that = (AboutHistoryArgs) object;
        if (arguments.containsKey("item") != that.arguments.containsKey("item")) {
            return false;
        }
        // Items are compared with their own equals; two null items count as equal.
        if (getItem() != null ? !getItem().equals(that.getItem()) : that.getItem() != null) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        int result = 1;
        // Worked value: with a null item, result becomes 31 * 1 + 0 = 31, and the next line gives
        // 31 * 31 + actionId = 961 + actionId.
        result = 31 * result + (getItem() != null ? getItem().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        return "ActionOrderHistoryMainToAboutHistoryFragment(actionId=" + getActionId() + "){"
            + "item=" + getItem()
        + "}";
    }
}
