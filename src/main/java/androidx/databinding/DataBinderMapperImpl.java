package androidx.databinding;

import android.view.View;

import app.R;
import app.ui.binding2.CheckboxTextFormBinding;
import app.ui.binding2.DrawerOverlayBinding;
import app.ui.binding2.NoInternetScreenBinding;
import app.ui.binding2.OverlayNoInternetBinding;
import app.ui.binding2.OverlayNoInternetWithCallBinding;
import bindings.NavHeaderMainBinding;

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
    } else if (layoutId == R.layout.nav_header_main) {
      return new NavHeaderMainBinding(component, view);
    } else if (layoutId == R.layout.activity_auth) {
      return new NoInternetScreenBinding(component, view);
    } else if (layoutId == R.layout.fragment_auth_number) {
      return new CheckboxTextFormBinding(component, view);
    } else if (layoutId == R.layout.overlay_no_internet) {
      return new OverlayNoInternetBinding(component, view);
    } else if (layoutId == R.layout.overlay_no_internet_with_call) {
      return new OverlayNoInternetWithCallBinding(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
