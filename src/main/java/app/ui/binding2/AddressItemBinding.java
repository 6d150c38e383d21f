package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatix.taxiritm.R;
import com.privatix.taxiritm.views.addressview.AddressView;

/**
 * Views of the order details sheet (layout address_item): the route, the car and driver, the
 * price, the bonuses and the rating rows, the payment edit and close buttons.
 */
public final class AddressItemBinding implements ViewBinding {

  public final LinearLayout root;
  public final View closeButton;
  public final TextView titleView;
  public final AddressView addressView;
  public final TextView distanceView;
  public final TextView noteView;
  public final LinearLayout driverLayout;
  public final ImageView iconView;
  public final TextView carNameTextView;
  public final TextView priceView;
  public final View buttonEditPay;
  public final LinearLayout bonusesLayout;
  public final LinearLayout rateLayout;

  private AddressItemBinding(LinearLayout root) {
    this.root = root;
    this.closeButton = find(root, R.id.details_close);
    this.titleView = find(root, R.id.details_title);
    this.addressView = find(root, R.id.details_addresses);
    this.distanceView = find(root, R.id.details_distance);
    this.noteView = find(root, R.id.details_note);
    this.driverLayout = find(root, R.id.details_driver);
    this.iconView = find(root, R.id.details_car_icon);
    this.carNameTextView = find(root, R.id.details_car_name);
    this.priceView = find(root, R.id.details_price);
    this.buttonEditPay = find(root, R.id.details_edit_payment);
    this.bonusesLayout = find(root, R.id.details_bonuses);
    this.rateLayout = find(root, R.id.details_rate);
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static AddressItemBinding bind(View root) {
    return new AddressItemBinding((LinearLayout) root);
  }

  /** A view the layout must hold; a missing one is named in the exception. */
  private static <T extends View> T find(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return view;
  }
}
