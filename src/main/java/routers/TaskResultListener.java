package routers;

import com.google.android.gms.tasks.OnSuccessListener;

import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

/**
 * Success end of a Play services task or check; kind says which.
 * Kind 6: the SMS Retriever started and waits for the code's SMS.
 * Kind 8: the location settings already allow high-accuracy location.
 */
public final class TaskResultListener implements OnSuccessListener<Object>, Consumer<Object> {
    public final int kind;

    public TaskResultListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        accept(result);
    }

    @Override
    public void accept(Object result) {
        switch (kind) {
            case 6:
                Timber.d("SMS retriever started");
                break;
            case 8:
                Timber.d("location settings satisfied: %s", result);
                break;
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
