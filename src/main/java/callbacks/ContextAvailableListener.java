package callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.auth.AuthActivityInjector;
import app.ui.state.HiltComponentActivity;
import com.privatix.taxiritm.ui.auth.AuthActivity;
import com.privatix.taxiritm.ui.main.MainActivity;
import app.ui.state.MainActivityAction;

/**
 * Context-available callbacks of the activity bases; kind says what runs.
 * Kind 1 injects the activity once, from its component (MainActivity on HiltComponentActivity,
 * AuthActivity on app.auth.HiltBaseActivity).
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final Object target;
    public final int kind;

    public ContextAvailableListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        switch (kind) {
            case 1:
                if (target instanceof HiltComponentActivity) {
                    HiltComponentActivity activity = (HiltComponentActivity) target;
                    if (!activity.injected) {
                        activity.injected = true;
                        ((MainActivityAction) activity.generatedComponent()).attach((MainActivity) activity);
                    }
                } else {
                    app.auth.HiltBaseActivity activity = (app.auth.HiltBaseActivity) target;
                    if (!activity.injected) {
                        activity.injected = true;
                        ((AuthActivityInjector) activity.generatedComponent()).inject((AuthActivity) activity);
                    }
                }
                break;
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
