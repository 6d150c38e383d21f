package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.privatix.taxiritm.R;

/**
 * Views of the address dialog (layout dialog_choose_address): the two address fields, the tabs
 * and pages of saved addresses (chooser) and the geocoder's suggestion list. BindingFactory
 * builds it from the dialog's view; the two map buttons are looked up from the root.
 */
public final class ChooseAddressBinding implements ViewBinding {

  public final ConstraintLayout root;

  public final LinearLayout chooser;

  public final ImageButton geocoderClose;

  public final RecyclerView geocoder;

  public final TextView geocoderSubtitle;

  public final TextView geocoderTitle;

  public final ViewPager mainPager;

  public final AppCompatEditText searchFromEditText;

  public final AppCompatEditText searchToEditText;

  public final TabLayout tabLayout;

  /** Opens the map picker for the "from" field; shown while that field has focus. */
  public final View mapButton1;

  /** Opens the map picker for the "to" field; shown while that field has focus. */
  public final View mapButton2;

  public ChooseAddressBinding(ConstraintLayout root, LinearLayout chooser, ImageButton geocoderClose,
      RecyclerView geocoder, TextView geocoderSubtitle, TextView geocoderTitle, ViewPager mainPager,
      AppCompatEditText searchFromEditText, AppCompatEditText searchToEditText, TabLayout tabLayout) {
    this.root = root;
    this.chooser = chooser;
    this.geocoderClose = geocoderClose;
    this.geocoder = geocoder;
    this.geocoderSubtitle = geocoderSubtitle;
    this.geocoderTitle = geocoderTitle;
    this.mainPager = mainPager;
    this.searchFromEditText = searchFromEditText;
    this.searchToEditText = searchToEditText;
    this.tabLayout = tabLayout;
    this.mapButton1 = root.findViewById(R.id.map_button_from);
    this.mapButton2 = root.findViewById(R.id.map_button_to);
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
