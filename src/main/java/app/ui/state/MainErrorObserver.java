package app.ui.state;

import android.app.Activity;
import android.view.View;

import com.privatix.taxiritm.ui.main.MainActivity;

import functional.ValueConsumer;

/**
 * accept only hides the loading overlay. The Throwable itself is not displayed here.
 */
public final class MainErrorObserver implements ValueConsumer, androidx.activity.result.b_2 {

  public final MainActivity activity;

  public MainErrorObserver(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void b(Object value) {
    androidx.activity.result.a_2 result = (androidx.activity.result.a_2) value;
    int flag = MainActivity.defaultFlag;
    MainActivity current = activity;
    // Navigates only on RESULT_OK. Any other result leaves the screen unchanged.
    if (result.a == Activity.RESULT_OK) {
      current.navController.navigate(2131362745);
    }
  }

  @Override
  public void accept(Object value) {
    Throwable throwable = (Throwable) value;
    int flag = MainActivity.defaultFlag;
    activity.binding.loadingLayout.setVisibility(View.GONE);
  }
}
