package consumers;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import timber.log.Timber;

/**
 * Failure end of a Play services task; kind says which.
 * Kind 8: the SMS Retriever could not start (no Play services): the code is then typed by hand.
 */
public final class TaskFailureListener implements OnFailureListener {
    public final int kind;

    public TaskFailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(@NonNull Exception error) {
        switch (kind) {
            case 8:
                Timber.w(error, "SMS retriever unavailable");
                break;
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
