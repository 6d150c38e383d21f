package mainui;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.privatix.taxiritm.ui.main.MainActivity;

import io.reactivex.rxjava3.functions.Action;
import timber.log.Timber;

/**
 * Refreshes the main screen: after sign-in or the profile screen returns OK, MainActivity loads
 * its config, user and orders again (the drawer header then shows the account). As the end of the
 * current-order update it only logs.
 */
public final class MainRefreshAction implements Action, ActivityResultCallback<ActivityResult> {
    public final MainActivity activity;

    public MainRefreshAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Timber.d("current order updated");
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.initViews();
        }
    }
}
