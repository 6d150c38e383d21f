package androidx.databinding;

import android.view.View;
import android.widget.TextView;

import app.R;
import app.ui.binding2.ButtonBinding;
import app.ui.binding2.CancelReasonsBinding;
import app.ui.binding2.CheckboxTextFormBinding;
import app.ui.binding2.DrawerOverlayBinding;
import app.ui.binding2.NoInternetScreenBinding;
import app.ui.binding2.OverlayNoInternetBinding;
import app.ui.binding2.OverlayNoInternetWithCallBinding;
import app.ui.binding2.PersonalAreaBinding;
import app.ui.binding2.BonusItemBinding;
import app.ui.binding2.AgreementScreenBinding;
import app.ui.binding2.BonusItemBindingImpl;
import app.ui.binding2.DetailBinding;
import app.ui.binding2.DriverFoundPanelBinding;
import app.ui.binding2.OrderSummaryBinding;
import app.ui.binding2.PinOverlayBinding2;
import app.ui.binding2.TripPanelBinding;
import app.ui.binding2.ItemHeaderBinding;
import app.ui.binding2.LottieLoaderBinding;
import app.ui.binding2.MapScreenBinding;
import app.ui.binding2.ProfileFormBinding;
import app.ui.binding2.RouteDetailBinding;
import app.ui.binding2.RoutePointSheetBinding;
import app.ui.binding2.ServiceInfoBindingImpl;
import app.ui.binding2.ServiceStatusBinding;
import app.ui.binding2.TabsToolbarBinding;
import app.ui.binding2.ThemeOptionBinding;
import app.ui.binding2.ToolbarRecyclerBinding;
import app.ui.binding2.ToolbarListBinding;
import app.ui.binding2.EmptyStateBinding;
import app.ui.binding2.EmptyStateBinding2;
import app.ui.binding2.RecyclerListBinding;
import bindings.AccountBinding;
import databinding.AvatarView;
import databinding.WaitPanelBinding;
import bindings.SimpleBaseBindingImpl;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renvorix.taxiritm.uikit.views.PinScreenOverlayLayout;

/**
 * The app's binder mapper, which the data binding compiler writes for each app and DataBindingUtil
 * loads: it turns a layout id plus its inflated root into that layout's binding, each binding
 * finding its own views (the first commit's com.privatix.taxiritm.DataBinderMapperImpl does this
 * work inside the mapper and stays out of the build).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.activity_main) {
      return new DrawerOverlayBinding(component, view);
    } else if (layoutId == R.layout.nav_view_header) {
      return new ThemeOptionBinding(component, view);
    } else if (layoutId == R.layout.activity_auth) {
      return new NoInternetScreenBinding(component, view);
    } else if (layoutId == R.layout.fragment_auth_number) {
      return new CheckboxTextFormBinding(component, view);
    } else if (layoutId == R.layout.fragment_account) {
      return new AccountBinding(component, view);
    } else if (layoutId == R.layout.fragment_detail) {
      return new PersonalAreaBinding(component, view);
    } else if (layoutId == R.layout.item_favorite_home) {
      // the chip binding (Kotlin) takes a component that is never null; DataBindingUtil hands null
      // when the app sets no default component, so it gets the app's component, which has no adapters
      return new BonusItemBinding(component != null ? component : new DataBindingComponent() { }, view);
    } else if (layoutId == R.layout.simple_base) {
      return new SimpleBaseBindingImpl(component, view);
    } else if (layoutId == R.layout.overlay_no_internet) {
      return new OverlayNoInternetBinding(component, view);
    } else if (layoutId == R.layout.overlay_no_internet_with_call) {
      return new OverlayNoInternetWithCallBinding(component, view);
    } else if (layoutId == R.layout.item_address_stop) {
      return new ServiceInfoBindingImpl(component, view);
    } else if (layoutId == R.layout.activity_pick_address) {
      return new RoutePointSheetBinding(component, view);
    } else if (layoutId == R.layout.fragment_about_main) {
      return new AgreementScreenBinding(component, view);
    } else if (layoutId == R.layout.item_address) {
      return new ServiceStatusBinding(component, view);
    } else if (layoutId == R.layout.item_bonus_history) {
      return new BonusItemBindingImpl(component, view);
    } else if (layoutId == R.layout.fragment_edit_favorite) {
      return new ProfileFormBinding(component, view);
    } else if (layoutId == R.layout.fragment_main_personal_area) {
      return new TabsToolbarBinding(component, view);
    } else if (layoutId == R.layout.fragment_panel_wait) {
      return new WaitPanelBinding(component, view);
    } else if (layoutId == R.layout.fragment_panel_reserved_ride) {
      return new DetailBinding(component, view);
    } else if (layoutId == R.layout.fragment_panel_reserved) {
      // the tagged views as the first commit's mapper reads them: the details, the call, the
      // cancel and the confirm
      Object[] views = ViewDataBinding.mapBindings(component, view, 6, null, OrderSummaryBinding.VIEW_ID_MAP);
      ViewDataBinding binding = rooted(new OrderSummaryBinding(component, view, (TextView) views[2],
          (FloatingActionButton) views[3], (TextView) views[4], (TextView) views[1]), view);
      binding.invalidateAll();
      return binding;
    } else if (layoutId == R.layout.fragment_main_order_state) {
      return new MapScreenBinding(component, view);
    } else if (layoutId == R.layout.item_addressview_holder_order_options_address) {
      return new AvatarView(component, view);
    } else if (layoutId == R.layout.view_profile_field) {
      return new ItemHeaderBinding(component, view);
    } else if (layoutId == R.layout.fragment_panel_searching_new) {
      return new LottieLoaderBinding(component, view);
    } else if (layoutId == R.layout.fragment_toolbar_menu) {
      return new ButtonBinding(component, view);
    } else if (layoutId == R.layout.fragment_toolbar_address) {
      return new RouteDetailBinding(component, view);
    } else if (layoutId == R.layout.activity_tariffs) {
      return rooted(new ToolbarRecyclerBinding(component, view,
          view.findViewById(R.id.recycler_view), view.findViewById(R.id.toolbar)), view);
    } else if (layoutId == R.layout.item_tariff_day_info) {
      return rooted(new EmptyStateBinding2(component, view, view.findViewById(R.id.tariff_day_title), view.findViewById(R.id.tariff_day_content)), view);
    } else if (layoutId == R.layout.item_tariff_airports_info) {
      return rooted(new EmptyStateBinding(component, view, view.findViewById(R.id.empty_box), view.findViewById(R.id.empty_state)), view);
    } else if (layoutId == R.layout.item_tariff_options_info) {
      return rooted(new RecyclerListBinding(component, view, view.findViewById(R.id.tariff_options_list)), view);
    } else if (layoutId == R.layout.fragment_panel_driver_found) {
      return new DriverFoundPanelBinding(component, view);
    } else if (layoutId == R.layout.pin_overlay) {
      return rooted(new PinOverlayBinding2(component, view, view.findViewById(R.id.pin_overlay_title),
          view.findViewById(R.id.pin_overlay_top), view.findViewById(R.id.pin_overlay_bottom),
          view.findViewById(R.id.pin_overlay_subtitle), view.findViewById(R.id.pin_overlay_add),
          view.findViewById(R.id.pin_overlay_locate), (PinScreenOverlayLayout) view,
          view.findViewById(R.id.pin_overlay_confirm)), view);
    } else if (layoutId == R.layout.fragment_panel_simple_review) {
      return new TripPanelBinding(component, view);
    } else if (layoutId == R.layout.activity_cancel_order) {
      return new CancelReasonsBinding(component, view);
    } else if (layoutId == R.layout.activity_pick_image) {
      return rooted(new ToolbarListBinding(component, view, view.findViewById(R.id.crop_close_button),
          view.findViewById(R.id.crop_save_button), view.findViewById(R.id.crop_image), view.findViewById(R.id.toolbar)), view);
    }
    return null;
  }

  /** The binding kept on its root, as DataBindingUtil.getBinding finds it. */
  private static ViewDataBinding rooted(ViewDataBinding binding, View root) {
    root.setTag(null);
    binding.setRootTag(root);
    return binding;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // DataBindingUtil.bind(view) finds the layout by the root's tag.
    return "layout/simple_base_0".equals(tag) ? R.layout.simple_base : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
