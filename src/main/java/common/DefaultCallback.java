package common;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

/**
 * The callback where no one acts on the outcome: a screen's result is ignored and an error only
 * logged. The kind, where given, tags the log line.
 */
public final class DefaultCallback implements ActivityResultCallback<ActivityResult>, Consumer<Throwable> {
    public final int kind;

    public DefaultCallback() {
        this(0);
    }

    public DefaultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
    }

    @Override
    public void accept(Throwable error) {
        Timber.e(error, "callback %d", kind);
    }
}
