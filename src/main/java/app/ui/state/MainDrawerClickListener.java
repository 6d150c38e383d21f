/*
 * Drawer click handler for MainActivity. A signed-in user goes to a navigation destination, and a
 * guest is sent to sign-in through profileLauncher. The drawer closes in both cases.
 */
package app.ui.state;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.privatix.taxiritm.ui.auth.AuthActivity;
import com.privatix.taxiritm.ui.main.MainActivity;

import ui.base.SafeClickListener;

public final class MainDrawerClickListener extends SafeClickListener {

  public final MainActivity activity;

  public MainDrawerClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onSafeClick(View view) {
    MainActivity current = activity;
    if (current.accountProvider.getAccount().isAuth()) {
      current.navController.navigate(2131362745);
    } else {
      // profileLauncher carries the sign-in result, so the callback registered for it decides what
      // follows a successful sign-in.
      Intent signInIntent = AuthActivity.createIntent(current);
      current.profileLauncher.launch(signInIntent);
    }

    // The drawer is closed after both branches, so it shuts even when sign-in opens another
    // activity.
    current.binding.drawer.closeDrawer(GravityCompat.START);
  }
}
