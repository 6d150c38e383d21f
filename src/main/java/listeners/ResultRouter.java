package listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import timber.log.Timber;

/**
 * Result of a screen started for a result; kind says whose.
 * Kind 8: MainActivity registers this launcher without keeping it, so nothing starts it; a result
 * is only logged.
 */
public final class ResultRouter implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object target;

    public ResultRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (kind) {
            case 8:
                Timber.d("result %s", result);
                break;
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
