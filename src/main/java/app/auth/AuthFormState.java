package app.auth;

import androidx.databinding.ObservableField;

/**
 * Observable form state for phone login, read and written through data binding.
 */
public final class AuthFormState {
	public final ObservableField<String> phone = new ObservableField<>();
	public final androidx.databinding.i_2 loading = new androidx.databinding.i_2();
	public final androidx.databinding.i_2 codeSent = new androidx.databinding.i_2();
	public final androidx.databinding.i_2 accepted = new androidx.databinding.i_2();
	public final androidx.databinding.i_2 error = new androidx.databinding.i_2();
	public final androidx.databinding.i_2 showPhone = new androidx.databinding.i_2();
	public final androidx.databinding.i_2 timerRunning = new androidx.databinding.i_2();
	/**
	 * phonePrefix starts as "+7". inviteBy starts as an empty string, not null, so readers get ""
	 * until a link sets it.
	 */
	public final ObservableField<String> phonePrefix = new ObservableField<>("+7");
	public final ObservableField<String> inviteBy = new ObservableField<>("");
	public final ObservableField<String> code = new ObservableField<>();
}
