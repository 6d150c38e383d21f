/*
 * Serves MainActivity in two roles. As an activity-result callback, it resets navigation when the
 * launched screen returns RESULT_OK. As a config consumer, it shows an update dialog through the
 * activity when the configured minimum build is above the build value fixed in this code.
 */
package app.ui.state;

import android.app.Activity;

import com.privatix.taxiritm.network.models.status.objects.Config;
import com.privatix.taxiritm.ui.main.MainActivity;

import io.reactivex.rxjava3.functions.Consumer;

public final class MainConfigObserver implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>, Consumer<Object> {

  public final MainActivity activity;

  public MainConfigObserver(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onActivityResult(androidx.activity.result.ActivityResult value) {
    androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) value;
    MainActivity current = activity;
    // Any code other than RESULT_OK leaves navigation unchanged.
    if (result.getResultCode() == Activity.RESULT_OK) {
      current.resetNavigation();
    }
  }

  @Override
  public void accept(Object value) {
    // The comparison is strict. A minBuild of 2078 shows the dialog, while 2077 or lower does
    // nothing.
    Config config = (Config) value;
    // Shown when this build is older than the configured minimum build.
    if (2077 < config.minBuild) {
      androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity, 2132082736);
      builder.setTitle(2132017455);
      builder.setMessage(2132017441);
      // The positive button has no listener of its own. Pressing it dismisses the dialog, and that
      // triggers UpdateDialogListener.
      builder.setPositiveButton(2132017440, null);
      // UpdateDialogListener runs when the dialog goes away.
      UpdateDialogListener listener = new UpdateDialogListener(activity);
      builder.setOnDismissListener(listener);
      androidx.appcompat.app.AlertDialog alert = builder.create();
      // The dialog is built here but shown through the activity's showDialog, not directly.
      activity.showDialog(alert);
    }
  }
}
