/*
 * Serves as two unrelated callbacks for the sign-in screen, and what the stored data must be
 * depends on which interface is invoked. As a success listener it reads a pending dynamic link and
 * copies its inviteBy query value into the AuthActivity view model, so the activity must be an
 * AuthActivity and the data an Intent. As an Action it treats the data as an AuthFlow.AuthState
 * and restarts MainActivity with a matching error message.
 */
package app.auth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.privatix.taxiritm.R;
import com.privatix.taxiritm.ui.auth.AuthActivity;
import com.privatix.taxiritm.ui.main.MainActivity;

import ui.base.BaseActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import io.reactivex.rxjava3.functions.Action;
import logging.Logger2;
import state.AuthFlow;

public final class AuthCallback implements OnSuccessListener<Object>, Action {
	public final Object data;
	public final BaseActivity activity;

	public AuthCallback(BaseActivity baseactivity, Object obj) {
		this.activity = baseactivity;
		this.data = obj;
	}

	@Override
	public void onSuccess(Object obj) {
		PendingDynamicLinkData authLinkResult = (PendingDynamicLinkData) obj;
		AuthActivity authActivity = (AuthActivity) activity;
		// A null result means no pending link was found, so the invite value is left unchanged.
		if (authLinkResult != null) {
			Logger2.log("Action: %s", authLinkResult);
			Uri uri = authLinkResult.getLink();
			// An absent or empty inviteBy parameter leaves the current invite value in place
			// instead of clearing it.
			if (!TextUtils.isEmpty(uri.getQueryParameter("inviteBy"))) {
				Logger2.log("Data: %s", ((Intent) data).getData());
				ObservableField<String> j2 = authActivity.authViewModel.inviteBy;
				j2.set(uri.getQueryParameter("inviteBy"));
			}
		}
	}

	@Override
	public void run() {
		String message;
		Context context = activity;
		AuthFlow.AuthState state = (AuthFlow.AuthState) data;
		if (state == AuthFlow.AuthState.EXPIRED) {
			message = context.getString(R.string.app_token_expired_error);
		} else if (state == AuthFlow.AuthState.BLACK_LIST) {
			message = context.getString(R.string.app_blacklist_error);
		} else {
			message = null;
		}
		MainActivity.restart(context, message);

	}
}
