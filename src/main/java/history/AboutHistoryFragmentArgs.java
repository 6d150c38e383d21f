/*
 * Turns a navigation argument Bundle into a typed holder for one required HistoryItem stored under
 * the key "item". fromBundle rejects a missing key and a null value with IllegalArgumentException,
 * so instances built through it always hold an item. equals, hashCode and toString all work from
 * that single item.
 */
package history;

import android.os.Bundle;

import com.privatix.taxiritm.network.models.history.objects.HistoryItem;

import java.util.HashMap;

public final class AboutHistoryFragmentArgs {

	public final HashMap arguments = new HashMap<>();

	/**
	 * Reads the "item" that AboutHistoryArgs put in the destination's arguments.
	 */
	public static AboutHistoryFragmentArgs fromBundle(Bundle bundle) {
		AboutHistoryFragmentArgs args = new AboutHistoryFragmentArgs();
		// Setting this class's loader lets getParcelable rebuild a HistoryItem from the parcel.
		bundle.setClassLoader(AboutHistoryFragmentArgs.class.getClassLoader());
		// Checking the key separately from the value gives a missing key and an explicit null
		// their own error messages.
		if (!bundle.containsKey("item")) {
			throw new IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue");
		}
		HistoryItem item = bundle.getParcelable("item");
		if (item == null) {
			throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
		}
		args.arguments.put("item", item);
		return args;
	}

	public final HistoryItem getItem() {
		return (HistoryItem) this.arguments.get("item");
	}

	@Override
	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object != null) {
			Class objectClass = object.getClass();
			if (AboutHistoryFragmentArgs.class == objectClass) {
				AboutHistoryFragmentArgs that = (AboutHistoryFragmentArgs) object;
				if (arguments.containsKey("item") != that.arguments.containsKey("item")) {
					return false;
				}
				// Null-safe comparison: two holders whose items are both null count as equal.
				if (this.getItem() != null ? !this.getItem().equals(that.getItem()) : that.getItem() != null) {
					return false;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// For example, a holder with no item hashes to 31 + 0 = 31.
		return 31 + (this.getItem() != null ? this.getItem().hashCode() : 0);
	}

	@Override
	public final String toString() {
		return "AboutHistoryFragmentArgs{item=" + this.getItem() + "}";
	}
}
