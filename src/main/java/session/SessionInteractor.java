package session;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import androidx.lifecycle.Observer;

import sms.SmsCodeRepository;

/**
 * The sign-in codes that arrive by SMS, for the code screen: each published result that carries a
 * code.
 */
public final class SessionInteractor {
    public final Observable<String> session;

    public SessionInteractor(SmsCodeRepository repository) {
        session = Observable.<String>create(emitter -> {
            Observer<SmsCodeRepository.Result> observer = result -> {
                if (result != null && result.code != null) {
                    emitter.onNext(result.code);
                }
            };
            // LiveData is observed on the main thread only.
            repository.result.observeForever(observer);
            emitter.setCancellable(() -> AndroidSchedulers.mainThread().scheduleDirect(
                    () -> repository.result.removeObserver(observer)));
        }).subscribeOn(AndroidSchedulers.mainThread());
    }
}
