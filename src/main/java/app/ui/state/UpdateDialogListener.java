package app.ui.state;

import android.content.DialogInterface;

import com.privatix.taxiritm.ui.main.MainActivity;

/**
 * Closes the main screen when the "update required" dialog goes away: this build is older than
 * the server's minimum and can't be used.
 */
public final class UpdateDialogListener implements DialogInterface.OnDismissListener {
  public final MainActivity activity;

  public UpdateDialogListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    activity.finish();
  }
}
