/*
 * Serves MainActivity in two roles. As an activity-result callback, it navigates to a fixed
 * destination on RESULT_OK. As an error consumer, it hides the loading view.
 */
package app.ui.state;

import android.app.Activity;
import android.view.View;

import com.privatix.taxiritm.ui.main.MainActivity;

import io.reactivex.rxjava3.functions.Consumer;

public final class MainErrorObserver implements Consumer<Object>, androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {

  public final MainActivity activity;

  public MainErrorObserver(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onActivityResult(androidx.activity.result.ActivityResult value) {
    androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) value;
    MainActivity current = activity;
    // Any result other than RESULT_OK, such as a cancel, leaves the current screen as it is.
    if (result.getResultCode() == Activity.RESULT_OK) {
      current.navController.navigate(2131362745);
    }
  }

  /**
   * The throwable is cast but nothing else is done with it. The only effect is that the loading
   * view is hidden.
   */
  @Override
  public void accept(Object value) {
    Throwable throwable = (Throwable) value;
    activity.binding.loadingView.setVisibility(View.GONE);
  }
}
