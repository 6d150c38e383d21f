package history;

import com.privatix.taxiritm.network.models.history.objects.HistoryItem;

import java.util.HashMap;

public final class AboutHistoryFragmentArgs {

	public final HashMap arguments = new HashMap<>();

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
				// A missing key differs from a key mapped to null, though hashCode gives both the
				// same value.
				if (arguments.containsKey("item") != that.arguments.containsKey("item")) {
					return false;
				}
				// Items compare with equals; two null items count as equal.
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
		// 31 plus the item's hash, or just 31 for a null item, consistent with equals.
		return 31 + (this.getItem() != null ? this.getItem().hashCode() : 0);
	}

	@Override
	public final String toString() {
		return "AboutHistoryFragmentArgs{item=" + this.getItem() + "}";
	}
}
