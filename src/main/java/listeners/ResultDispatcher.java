package listeners;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.privatix.taxiritm.R;
import com.privatix.taxiritm.ui.main.MainActivity;

/**
 * Result of a screen started for a result; kind says whose.
 * Kind 6: after signing in from the drawer's driver-order item, MainActivity opens that screen.
 */
public final class ResultDispatcher implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object target;

    public ResultDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (kind) {
            case 6:
                if (result.getResultCode() == Activity.RESULT_OK) {
                    ((MainActivity) target).navController.navigate(R.id.driverOrderFragment);
                }
                break;
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
