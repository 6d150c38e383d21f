package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

/**
 * One switch row of the extra-options sheet (layout item_switch_option): the switch with the
 * option's name, its price line, the description icon and the bottom divider.
 */
public final class SwitchOptionBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final SwitchCompat switchView;

  public final TextView infoText;

  public final ImageView infoIcon;

  public final View divider;

  public SwitchOptionBinding(LinearLayout rootView, SwitchCompat switchView, TextView infoText,
      ImageView infoIcon, View divider) {
    this.rootView = rootView;
    this.switchView = switchView;
    this.infoText = infoText;
    this.infoIcon = infoIcon;
    this.divider = divider;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static SwitchOptionBinding bind(View view) {
    return new SwitchOptionBinding((LinearLayout) view,
        (SwitchCompat) view.findViewById(com.privatix.taxiritm.R.id.option_switch),
        (TextView) view.findViewById(com.privatix.taxiritm.R.id.option_info_text),
        (ImageView) view.findViewById(com.privatix.taxiritm.R.id.option_info_icon),
        view.findViewById(com.privatix.taxiritm.R.id.option_divider));
  }
}
