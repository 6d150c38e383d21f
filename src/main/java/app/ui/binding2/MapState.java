package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

/**
 * Views of one payment method row (layout payment_method_item): logo, name, balance, a plain view
 * shown on the card rows only, the choice and the delete button. PaymentMethodAdapter builds it
 * from the row.
 */
public final class MapState implements ViewBinding {

  public final LinearLayout root;

  public final TextView money;

  public final View history;

  public final ImageView logo;

  public final RadioButton radio;

  public final AppCompatImageButton delete;

  public final TextView name;

  public MapState(LinearLayout root, TextView money, View history, ImageView logo, RadioButton radio,
      AppCompatImageButton delete, TextView name) {
    this.root = root;
    this.money = money;
    this.history = history;
    this.logo = logo;
    this.radio = radio;
    this.delete = delete;
    this.name = name;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
