/*
 * Gets the result of the corporate connect dialog for MainActivity. When the connection fails, it
 * resets the navigation header's radio group and shows the menu again.
 */
package app.ui.state;

import com.privatix.taxiritm.ui.main.MainActivity;

import app.corporate.CorporateConnectDialog;

public final class CorporateAuthResultCallback implements CorporateConnectDialog.ResultListener {

  public final MainActivity activity;

  public CorporateAuthResultCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResult(boolean connected) {
    // A successful connection needs no change here. Only failure undoes the selection that
    // MainAuthChangeListener made before it opened the dialog.
    if (!connected) {
      MainActivity current = activity;
      current.navHeaderBinding.genderGroup.check(2131362784);
      current.setMenuVisible(true);
    }
  }
}
