/*
 * Maps a successful code confirmation to the saved account, without using the incoming Boolean
 * beyond casting it. It updates the stored account with the phone number and a hash of the code,
 * writes it back through the account provider, syncs any saved Firebase token, and emits the
 * account in a Single.
 */
package app.auth;

import com.privatix.taxiritm.data.domain.models.Account;
import com.privatix.taxiritm.ui.auth.ConfirmCodeFragment;

import core.CommonUtils;
import functional.Mapper;
import io.reactivex.rxjava3.core.Single;
import app.order2.ProfileRepository;

public final class SaveAccountFunction implements Mapper {
	public final String code;
	public final String number;
	public final ConfirmCodeFragment fragment;

	/**
	 * The first string is taken as the phone number and the second as the code, in that order.
	 */
	public SaveAccountFunction(ConfirmCodeFragment confirmcodefragment, String s, String s1) {
		this.fragment = confirmcodefragment;
		this.number = s;
		this.code = s1;
	}

	@Override
	public final Object apply(Object obj) {
		Boolean boolean1 = (Boolean) obj;
		ConfirmCodeFragment confirmcodefragment = fragment;
		Account account = confirmcodefragment.storage.getAccount();
		account.setNumber(number);
		account.setHash(CommonUtils.hash(code));
		confirmcodefragment.storage.accountProvider.setAccount(account);
		// The repository must be a ProfileRepository. The token sync runs only when a
		// FIREBASE_TOKEN value is stored and is skipped when it is absent.
		ProfileRepository profilerepository = (ProfileRepository) confirmcodefragment.repository;
		String s = profilerepository.preferences.sharedPreferences.getString("FIREBASE_TOKEN", null);
		if (s != null) {
			profilerepository.updateFirebaseToken(account, s);
		}
		return Single.just(account);
	}
}
