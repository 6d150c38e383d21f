/*
 * Runs the sign-in screen: it sets up a navigation host, reads the phone number and confirm flag
 * passed by the caller, starts dynamic-link resolution for the launch intent and starts the SMS
 * Retriever. Caller extras and the dynamic link are handled only on a first creation, while the
 * retriever is started on every creation. showProgress and dismissProgress override base-class
 * hooks by toggling the footer's progress container. MainActivity.onResume opens this screen with
 * ARG_SHOW_CONFIRM set whenever a stored SMS number exists, and onBackPressed nulls that number
 * before leaving.
 */
package com.privatix.taxiritm.ui.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.auth.AuthCallback;
import app.auth.AuthFormState;
import app.auth.ClickHandler;
import app.auth.HiltBaseActivity;

import app.ui.binding2.ImageOverlayBinding;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import consumers.TaskFailureListener;

import app.profile.WrappedCallback;

import prefs.AppPreferences;

import routers.TaskResultListener;


public class AuthActivity extends HiltBaseActivity {
   public ImageOverlayBinding binding;
   public AppPreferences authPresenter;
   public AuthFormState authViewModel;
   public NavController navController;

   @Override
   public final void dismissProgress() {
      // Hides the footer progress container; showProgress makes the same container visible again.
      this.binding.footerBinding.progressContainer.setVisibility(8);
   }

   @Override
   public final void initViews() {
   }

   @Override
   public final void onBackPressed() {
      // MainActivity.onResume reopens this screen while its SMS_SENT_NUMBER preference is
      // non-empty, so the stored number is set to null before the normal back handling closes the
      // screen.
      this.authPresenter.setSmsSentNumber(null);
      super.onBackPressed();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.binding = (ImageOverlayBinding) DataBindingUtil.setContentView(this, 2131558488);
      this.navController = Navigation.findNavController(this, 2131362045);
      this.binding.imageView.setOnClickListener(new ClickHandler(0, this));
      this.setNoInternetView(this.binding.headerBinding.getRoot());
      // A null state means a fresh launch; on recreation the extras and the dynamic link are not
      // applied again, so the navigation step taken here is not repeated.
      if (savedInstanceState == null) {
         Intent intent = this.getIntent();
         if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
               this.authViewModel.phonePrefix.set(extras.getString("ARG_NUMBER"));
               // getBoolean returns false when the key is missing, so a caller such as
               // createIntent, which adds no extras, stays on the start destination.
               if (extras.getBoolean("ARG_SHOW_CONFIRM")) {
                  this.navController.navigate(2131361992);
               }
            }

            // Hands the launch intent to the dynamic-link resolver.
            // Resolution is asynchronous. AuthCallback gets the result on the main thread, and
            // failures go to WrappedCallback.
            Task<PendingDynamicLinkData> linkTask = FirebaseDynamicLinks.getInstance().getDynamicLink(intent);
            AuthCallback callback = new AuthCallback(this, intent);
            linkTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, callback);
            linkTask.addOnFailureListener(new WrappedCallback(this));
         }
      }

      // Starts the SMS Retriever, which hands the code's SMS to SMSReceiver.
      // Unlike the block above, this call is sent on every creation, including after
      // recreation.
      Task<Void> callTask = SmsRetriever.getClient(this).startSmsRetriever();
      callTask.addOnSuccessListener(new TaskResultListener(6));
      callTask.addOnFailureListener(new TaskFailureListener(8));
   }

   @Override
   public final void showProgress() {
      this.binding.footerBinding.progressContainer.setVisibility(0);
   }

   public static Intent createIntent(Context context) {
      return new Intent(context, AuthActivity.class);
   }
}
