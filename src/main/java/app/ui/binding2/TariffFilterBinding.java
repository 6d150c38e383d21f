package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatix.taxiritm.R;

/**
 * Views of one tariff card (layout tariff_filter): the car image, the tariff's lines, the region
 * toggles and the list of the region's rates.
 */
public final class TariffFilterBinding implements ViewBinding {

  public final LinearLayout root;
  public final ImageView image;
  public final TextView leftText;
  public final TextView paramText;
  public final TextView secondLine;
  public final RadioGroup typeGroup;
  public final RadioButton moscowToggle;
  public final RadioButton mcadToggle;
  public final RadioButton airportsToggle;
  public final RecyclerView groupList;

  private TariffFilterBinding(LinearLayout root) {
    this.root = root;
    this.image = find(root, R.id.tariff_image);
    this.leftText = find(root, R.id.tariff_left_text);
    this.paramText = find(root, R.id.tariff_param_text);
    this.secondLine = find(root, R.id.tariff_second_line);
    this.typeGroup = find(root, R.id.tariff_region_group);
    this.moscowToggle = find(root, R.id.tariff_region_city);
    this.mcadToggle = find(root, R.id.tariff_region_mkad);
    this.airportsToggle = find(root, R.id.tariff_region_airports);
    this.groupList = find(root, R.id.tariff_rates);
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static TariffFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tariff_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new TariffFilterBinding((LinearLayout) root);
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
