package com.privatix.taxiritm.ui.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;

import apicalls.ApiCall;

import appcore.ServiceApp;

import app.auth.AuthCallback;
import app.auth.AuthFormState;
import app.auth.ClickHandler;
import app.auth.HiltBaseActivity;

import app.ui.binding2.ImageOverlayBinding;

import clientapi.ClientApis;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

import consumers.TaskFailureListener;

import features.ServiceFeature;

import links.IntentLinkResolver;

import app.profile.WrappedCallback;

import navhost.NavLookup;

import playclient.ClientFeatures;
import playclient.PlayServicesClient;

import prefs.AppPreferences;

import remote.RemoteRequest;

import routers.TaskResultListener;

import tasks.MainThreadExecutor;
import tasks.PendingTask;

/**
 * Sign-in screen. Launch extras can preset the phone number and open the confirm step directly.
 */
public class AuthActivity extends HiltBaseActivity {
   public ImageOverlayBinding binding;
   public AppPreferences authPresenter;
   public AuthFormState authViewModel;
   public NavController navController;

   @Override
   public final void dismissProgress() {
      this.binding.footerBinding.progressView.setVisibility(8);
   }

   @Override
   public final void initViews() {
   }

   @Override
   public final void onBackPressed() {
      // MainActivity.onResume reopens this screen on its confirm step whenever a stored SMS number
      // is non-empty. Clearing it here keeps the user from being sent straight back after leaving.
      this.authPresenter.setSmsSentNumber(null);
      super.onBackPressed();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.binding = (ImageOverlayBinding) DataBindingUtil.setContentView(this, 2131558488);
      this.navController = NavLookup.find(this, 2131362045);
      this.binding.imageView.setOnClickListener(new ClickHandler(0, this));
      this.setNoInternetView(this.binding.headerBinding.getRoot());
      // This runs only on first creation, so a recreated activity does not navigate to the confirm
      // destination again or resolve the launch link a second time.
      if (savedInstanceState == null) {
         Intent intent = this.getIntent();
         if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
               this.authViewModel.phonePrefix.set(extras.getString("ARG_NUMBER"));
               // getBoolean yields false when the key is absent, so only an explicit true opens
               // the confirm destination.
               if (extras.getBoolean("ARG_SHOW_CONFIRM")) {
                  this.navController.navigate(2131361992);
               }
            }

            // Looks up the link resolver component and hands it the launch intent
            Class<IntentLinkResolver> resolverClass = IntentLinkResolver.class;
            IntentLinkResolver resolver;
            synchronized (resolverClass) {
               ServiceApp app = ServiceApp.getInstance();
               synchronized (resolverClass) {
                  app.checkNotDeleted();
                  resolver = app.components.get(resolverClass);
               }
            }
            // Resolution is asynchronous. AuthCallback gets the result on the main thread, and
            // failures go to WrappedCallback.
            PendingTask linkTask = resolver.resolve(intent);
            AuthCallback callback = new AuthCallback(this, intent);
            linkTask.addListener(MainThreadExecutor.INSTANCE, callback);
            linkTask.addFailureListener(new WrappedCallback(this));
         }
      }

      // Builds and runs the Play services client call
      Api.ApiOptions.NoOptions options = Api.ApiOptions.NO_OPTIONS;
      GoogleApi.Settings settings = GoogleApi.Settings.DEFAULT_SETTINGS;
      Api<Api.ApiOptions.NoOptions> api = ClientApis.CLIENT_API;
      // Unlike the block above, this call is built and sent on every creation, including after
      // recreation.
      GoogleApi<Api.ApiOptions.NoOptions> client = new PlayServicesClient(this, this, api, options, settings);
      ApiCall.Builder builder = new ApiCall.Builder<>();
      builder.autoResolveMissingFeatures = true;
      builder.methodKey = 0;
      builder.remoteCall = new RemoteRequest();
      builder.features = new ServiceFeature[]{ClientFeatures.REQUIRED_FEATURE};
      builder.methodKey = 1567;
      PendingTask callTask = client.doWrite(builder.build());
      callTask.addSuccessListener(new TaskResultListener(6));
      callTask.addFailureListener(new TaskFailureListener(8));
   }

   @Override
   public final void showProgress() {
      this.binding.footerBinding.progressView.setVisibility(0);
   }

   /**
    * Carries no extras, so onCreate leaves the number unset and does not open the confirm step.
    */
   public static Intent createIntent(Context context) {
      return new Intent(context, AuthActivity.class);
   }
}
