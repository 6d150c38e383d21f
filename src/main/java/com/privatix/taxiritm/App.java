package com.privatix.taxiritm;

import android.app.Activity;

import androidx.navigation.Navigation;

import app.account.AccountProvider;
import app.di.HiltApplicationBase;
import state.AuthFlow;
import data.DataManager;
import filelog.FileLogger;
import timber.log.Timber;

/**
 * The application named in the manifest. HiltApplicationBase builds AppComponent and fills the
 * fields below before this class's own onCreate code runs.
 */
public class App extends HiltApplicationBase {
    public AuthFlow authFlow;
    public DataManager dataManager;
    public AccountProvider accountProvider;

    @Override
    public void onCreate() {
        super.onCreate();
        // The session log files that the send-logs screen collects.
        Timber.plant(new FileLogger(this));
    }

    /**
     * Opens the support contacts screen in the main screen's navigation host.
     */
    public static void startSupportCenter(Activity activity) {
        if (activity == null) {
            return;
        }
        Navigation.findNavController(activity, 2131362528).navigate(R.id.contactUsFragment);
    }
}
