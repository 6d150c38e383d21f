package app.ui.state;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertController;

import com.privatix.taxiritm.data.domain.models.Account;
import com.privatix.taxiritm.ui.main.MainActivity;

import functional.Action;
import functional.ValueConsumer;

public final class MainAccountObserver implements Action, ValueConsumer {

  public final MainActivity activity;

  public MainAccountObserver(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(Object value) {
    Account account = (Account) value;
    int flag = MainActivity.defaultFlag;
    MainActivity mainActivity = activity;
    // For an authorized account pendingFlag is cleared, so the corporate branch can run on every
    // emission.
    if (account.isAuth()) {
      mainActivity.pendingFlag = false;
    }

    if (account.isCorporateActivated() && account.getCorporateData() != null && !TextUtils
      .isEmpty(account.getCorporateData().getSecret()) && !mainActivity.pendingFlag) {
      // RadioGroup.check notifies any OnCheckedChangeListener on genderGroup, so this can trigger
      // that handler.
      mainActivity.navHeaderBinding
        .genderGroup
        .check(2131362227);
      mainActivity.setMenuVisible(false);
      // For an unauthorized account, this blocks the branch on later emissions until pendingFlag
      // is cleared.
      mainActivity.pendingFlag = true;
    } else {
      mainActivity.navHeaderBinding
        .genderGroup
        .check(2131362784);
      mainActivity.setMenuVisible(true);
    }
  }

  @Override
  public final void run() {
    int flag = MainActivity.defaultFlag;
    Context ctx = activity;
    String msg = ctx.getString(2132017461);
    // Shows an alert with the message resolved above, using the activity as Context.
    androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(ctx);
    AlertController.b_2 params = builder.a;
    params.d = null;
    params.f = msg;
    builder.c(2132017370, null);
    params.k = true;
    builder.f();
  }
}
