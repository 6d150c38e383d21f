/*
 * Click handler that dials the fixed support number, using the clicked view's context.
 */
package app.ui.state;

import android.content.Context;
import android.view.View;

import com.privatix.taxiritm.ui.main.MainActivity;

import util.DateFormatter;

public final class DialSupportClickListener implements View.OnClickListener {

  @Override
  public final void onClick(View v) {
    Context context = v.getContext();
    // Context and number go to DateFormatter.dial. The number is a fixed literal with no
    // formatting step of its own.
    DateFormatter.dial(context, "+7 (000) 555-01-00");
  }
}
