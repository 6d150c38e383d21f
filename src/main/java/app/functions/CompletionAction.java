package app.functions;

import io.reactivex.rxjava3.functions.Action;
import timber.log.Timber;

/**
 * Runs when a chain ends, completed or failed; kind says which.
 * Kind 9: the home map's camera-target chain.
 */
public final class CompletionAction implements Action {
    public final int kind;

    public CompletionAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 9:
                Timber.d("camera target updates ended");
                break;
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
