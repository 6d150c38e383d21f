/*
 * Holds observable state for the phone sign-in form, so that data-bound views refresh whenever a
 * field is set.
 */
package app.auth;

import androidx.databinding.ObservableField;

public class AuthFormState {
	/**
	 * Phone and code start as null until set, and every boolean flag below starts as false.
	 */
	public final ObservableField<String> phone = new ObservableField<>();
	public final androidx.databinding.ObservableBoolean loading = new androidx.databinding.ObservableBoolean();
	public final androidx.databinding.ObservableBoolean codeSent = new androidx.databinding.ObservableBoolean();
	public final androidx.databinding.ObservableBoolean accepted = new androidx.databinding.ObservableBoolean();
	public final androidx.databinding.ObservableBoolean error = new androidx.databinding.ObservableBoolean();
	public final androidx.databinding.ObservableBoolean showPhone = new androidx.databinding.ObservableBoolean();
	public final androidx.databinding.ObservableBoolean timerRunning = new androidx.databinding.ObservableBoolean();
	/**
	 * The prefix starts as "+7", and inviteBy starts as an empty string rather than null, so it
	 * stays empty unless a dynamic link supplies a value.
	 */
	public final ObservableField<String> phonePrefix = new ObservableField<>("+7");
	public final ObservableField<String> inviteBy = new ObservableField<>("");
	public final ObservableField<String> code = new ObservableField<>();
	/**
	 * The code screen's resend countdown text.
	 */
	public final ObservableField<String> timerText = new ObservableField<>();
}
