package app.ui.state;

import android.app.Activity;

import com.privatix.taxiritm.network.models.status.objects.Config;
import com.privatix.taxiritm.ui.main.MainActivity;

import functional.ValueConsumer;

/**
 * b resets navigation on RESULT_OK. accept shows the update dialog.
 */
public final class MainConfigObserver implements androidx.activity.result.b_2, ValueConsumer {

  public final MainActivity activity;

  public MainConfigObserver(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void b(Object value) {
    androidx.activity.result.a_2 result = (androidx.activity.result.a_2) value;
    int flag = MainActivity.defaultFlag;
    MainActivity current = activity;
    if (result.a == Activity.RESULT_OK) {
      current.resetNavigation();
    }
  }

  @Override
  public void accept(Object value) {
    Config config = (Config) value;
    int flag = MainActivity.defaultFlag;
    // Shown when this build is older than the configured minimum build.
    if (2077 < config.minBuild) {
      androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(activity, 2132082736);
      builder.e(2132017455);
      builder.b(2132017441);
      builder.d(2132017440, null);
      // UpdateDialogListener is assigned directly on the builder's params, not through a builder
      // method.
      UpdateDialogListener listener = new UpdateDialogListener(activity);
      (builder).a.l = listener;
      androidx.appcompat.app.b_2 alert = builder.a();
      activity.showDialog(alert);
    }
  }
}
