package routers;

import androidx.activity.result.ActivityResultCallback;

import com.privatix.taxiritm.ui.main.MainActivity;

import java.util.Map;

/**
 * Answer to a permission request; kind says whose.
 * Kind 4: MainActivity's location request; with either location permission granted the GPS check
 * runs.
 */
public final class PermissionResultRouter implements ActivityResultCallback<Map<String, Boolean>> {
    public final int kind;
    public final Object target;

    public PermissionResultRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> grants) {
        switch (kind) {
            case 4:
                if (grants.containsValue(Boolean.TRUE)) {
                    ((MainActivity) target).checkGpsAndLocation();
                }
                break;
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
