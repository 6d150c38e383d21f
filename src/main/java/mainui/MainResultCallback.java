package mainui;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.privatix.taxiritm.R;
import com.privatix.taxiritm.ui.main.MainActivity;

/**
 * After signing in from a guarded drawer item, carries the item out; kind says which.
 * Kind 0: the payment item (it opens its dialog). Kind 2: the orders item.
 */
public final class MainResultCallback implements ActivityResultCallback<ActivityResult> {
    public final MainActivity activity;
    public final int kind;

    public MainResultCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        switch (kind) {
            case 0:
                activity.binding.navigationView.getMenu().performIdentifierAction(R.id.paymentIntentFragment, 0);
                break;
            case 2:
                activity.navController.navigate(R.id.ordersFragment2);
                break;
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
