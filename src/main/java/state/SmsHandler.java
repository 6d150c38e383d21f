package state;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** Hands the sign-in code read from an incoming SMS to the code screen. */
public final class SmsHandler {

    public final PublishSubject<String> codes = PublishSubject.create();

    public void onCode(String code) {
        codes.onNext(code);
    }
}
