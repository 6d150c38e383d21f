/*
 * Reacts to account emissions for MainActivity, and as an Action shows a plain message dialog.
 * accept picks the corporate or personal radio selection in the navigation header and hides or
 * shows the menu to match. It uses the activity's pendingFlag so that a signed-out corporate
 * account switches to the corporate view only once.
 */
package app.ui.state;

import android.content.Context;
import android.text.TextUtils;


import com.privatix.taxiritm.data.domain.models.Account;
import com.privatix.taxiritm.ui.main.MainActivity;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

public final class MainAccountObserver implements Action, Consumer<Object> {

  public final MainActivity activity;

  public MainAccountObserver(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(Object value) {
    Account account = (Account) value;
    MainActivity mainActivity = activity;
    // A signed-in account clears pendingFlag first, so a signed-in account with corporate data
    // takes the corporate branch on every emission.
    if (account.isAuth()) {
      mainActivity.pendingFlag = false;
    }

    // The corporate branch needs all three checks: corporate activated, data present, and a
    // non-empty secret. If any fails, or pendingFlag is already set, the else branch resets the
    // header. For example, a signed-out corporate account is switched on its first emission. Its
    // second emission finds pendingFlag true and falls back.
    if (account.isCorporateActivated() && account.getCorporateData() != null && !TextUtils
      .isEmpty(account.getCorporateData().getSecret()) && !mainActivity.pendingFlag) {
      mainActivity.navHeaderBinding
        .genderGroup
        .check(2131362227);
      mainActivity.setMenuVisible(false);
      // Setting the flag here is what stops a repeat switch while the account stays signed out.
      mainActivity.pendingFlag = true;
    } else {
      mainActivity.navHeaderBinding
        .genderGroup
        .check(2131362784);
      mainActivity.setMenuVisible(true);
    }
  }

  /**
   * The dialog has no title and is cancelable. Its negative button has no listener, so tapping it
   * only dismisses the dialog.
   */
  @Override
  public final void run() {
    Context ctx = activity;
    String msg = ctx.getString(2132017461);
    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(ctx);
    builder.setTitle(null);
    builder.setMessage(msg);
    builder.setNegativeButton(2132017370, null);
    builder.setCancelable(true);
    builder.show();
  }
}
