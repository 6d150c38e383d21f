package navigation;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.privatix.taxiritm.R;
import com.privatix.taxiritm.ui.auth.AuthActivity;
import com.privatix.taxiritm.ui.main.MainActivity;

/**
 * Where the order panel (OrderPanelFragment) sends the user: the sign-in screen from its title,
 * and the orders screen from its orders counter.
 */
public final class PanelNavigator {

    /** Opens the sign-in screen; its result comes back through the panel's launcher. */
    public void showLoginScreen(Activity activity, ActivityResultLauncher<Intent> launcher, int requestCode) {
        launcher.launch(new Intent(activity, AuthActivity.class));
    }

    /** Opens the orders screen, as the drawer's orders item does. */
    public void showOrders(MainActivity activity) {
        activity.navController.navigate(R.id.ordersFragment2);
    }
}
