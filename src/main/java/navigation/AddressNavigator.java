package navigation;

import android.content.Context;

import com.privatix.taxiritm.ui.order.make.pickaddress.PickAddressActivity;

/**
 * Opens the address screen (PickAddressActivity) from the order detail panel's address button.
 */
public final class AddressNavigator {

    private AddressNavigator() {
    }

    /** Starts the screen with no start address; a null address type opens it for the pickup. */
    public static void open(Context context) {
        context.startActivity(PickAddressActivity.IntentFactory.INSTANCE.createIntent(context, null, null, false));
    }
}
