/*
 * Click handler that does the same as DialSupportClickListener: it dials the fixed support number
 * with the view's context.
 */
package app.ui.state;

import android.content.Context;
import android.view.View;

import com.privatix.taxiritm.ui.main.MainActivity;

import util.DateFormatter;

public final class DialSupportOnClickListener implements View.OnClickListener {

  @Override
  public final void onClick(View v) {
    Context context = v.getContext();
    DateFormatter.dial(context, "+7 (000) 555-01-00");
  }
}
