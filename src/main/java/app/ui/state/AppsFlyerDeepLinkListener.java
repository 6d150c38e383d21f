/*
 * Handles AppsFlyer attribution callbacks for MainActivity. Failures are only logged, and app-open
 * attribution is ignored. On conversion data it logs each entry. On the first launch only, when
 * the "af_dp" value contains "order", it starts OrderBuilderActivity with that value as the intent
 * data and finishes a live IntroActivity. It then writes the IS_FIRST_LAUNCH preference as false,
 * so later conversions and later keys skip the deep-link step.
 */
package app.ui.state;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.appsflyer.AppsFlyerConversionListener;
import com.privatix.taxiritm.ui.activities.about.IntroActivity;
import com.privatix.taxiritm.ui.main.MainActivity;
import com.privatix.taxiritm.ui.order.make.OrderBuilderActivity;

import logging.Logger2;

import java.util.Iterator;
import java.util.Map;

public final class AppsFlyerDeepLinkListener implements AppsFlyerConversionListener {

  public final MainActivity activity;

  public AppsFlyerDeepLinkListener(MainActivity activity) {
    this.activity = activity;
  }

  /**
   * Attribution on app open is accepted but nothing is done with it.
   */
  @Override
  public final void onAppOpenAttribution(Map<String, String> attribution) {
  }

  @Override
  public final void onAttributionFailure(String s) {
    Logger2.log("error onAttributionFailure : %s", new Object[]{s});
  }

  @Override
  public final void onConversionDataFail(String error) {
    Logger2.log("error getting conversion data: %s", new Object[]{error});
  }

  @Override
  public final void onConversionDataSuccess(Map<String, Object> convData) {
    // Only the key loop drives the work, so an empty map logs nothing, starts nothing and leaves
    // IS_FIRST_LAUNCH unset.
    Iterator<String> data = convData.keySet().iterator();
    while (data.hasNext()) {
      String key = data.next();
      Logger2.tag("DEEPLINK").log("%s : %s", new Object[]{key, convData.get(key)});
      MainActivity current = activity;
      // The default of true makes a missing preference count as a first launch.
      boolean isFirstLaunch = current.preferences.sharedPreferences.getBoolean("IS_FIRST_LAUNCH", true);
      Logger2.tag("DEEPLINK").log("isFirstLaunch : %s", new Object[]{isFirstLaunch});
      if (isFirstLaunch) {
        // An "order" deep link opens the order builder on the first launch only.
        String s = (String) convData.get("af_dp");
        if (s != null && s.contains("order")) {
          Context context = current.getApplicationContext();
          Intent intent = new Intent(context, OrderBuilderActivity.class);
          // An Intent flag is set because the activity is started from the application context
          // rather than from the activity.
          intent.setFlags(268435456);
          intent.setData(Uri.parse(s));
          current.startActivity(intent);
          // IntroActivity is finished only when its static instance exists and its isActive flag
          // is set.
          Activity intro = IntroActivity.instance;
          if (intro != null && IntroActivity.isActive) {
            intro.finish();
          }
        }

        // The flag is cleared inside the loop, whether or not a deep link was found. For a map
        // with keys a and b, key a runs the first-launch branch and commit writes false, so key b
        // finds false and only logs.
        current.preferences.sharedPreferences.edit().putBoolean("IS_FIRST_LAUNCH", false).commit();
      }
    }

  }
}
