package sms;

import androidx.lifecycle.MutableLiveData;

/**
 * Where SMSReceiver publishes what the SMS Retriever delivered: the code read from the message,
 * or no code with the failure status.
 */
public final class SmsCodeRepository {
    public final MutableLiveData<Result> result = new MutableLiveData<>();

    public static final class Result {
        public final String code;
        public final int status;

        public Result(String code, int status) {
            this.code = code;
            this.status = status;
        }
    }
}
