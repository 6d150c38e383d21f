/*
 * Binds the pick-address view model to a sheet: one route point observable decides whether the
 * action button is enabled and what the status text shows, and whether that text is visible. The
 * mapper constructor pulls the views into 11 slots and schedules a full bind. setMapPresenter and
 * the observable callback set dirty bits, and executeBindings reads and clears them, reregisters
 * the observable and writes the three view properties. Bit 0 is the route point, bit 1 the
 * presenter and bit 2 a full rebind; bits 3 to 6 are set only inside executeBindings to choose
 * between text branches.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.airbnb.lottie.LottieAnimationView;
import com.privatix.taxiritm.network.models.RoutePointDTO;
import com.yandex.mapkit.mapview.MapView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.pickaddress.PickAddressViewModel;
import app.callbacks2.MultiAdapter;

public final class RoutePointSheetBinding extends MapControlsBinding {

  public static final SparseIntArray viewIdMap;

  static {
    // Slots 3 to 10 hold the views found by these ids.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131362537, 3);
    viewIdMap.put(2131362029, 4);
    viewIdMap.put(2131362526, 5);
    viewIdMap.put(2131362525, 6);
    viewIdMap.put(2131362524, 7);
    viewIdMap.put(2131362527, 8);
    viewIdMap.put(2131362107, 9);
    viewIdMap.put(2131362054, 10);
  }

  public long dirtyFlags;

  /**
   * Passes the views straight to the base and does not call invalidateAll, so nothing is bound
   * until a later invalidateAll or setMapPresenter.
   */
  public RoutePointSheetBinding(Object parentView, View view, LottieAnimationView bannerPlaceholder,
      AppCompatImageButton bannerPlaceholder2, Button cancelAction, LinearLayout closeAction,
      CoordinatorLayout loadingView, AppCompatImageButton locationButton,
      AppCompatImageButton locationButton2, AppCompatImageButton mapView, MapView panelActions,
      TextView panelContent) {
    super(parentView, view, bannerPlaceholder,bannerPlaceholder2,cancelAction,closeAction,loadingView,locationButton,locationButton2,mapView,panelActions,panelContent);
  }

  /** The mapper's form: the pick-address screen's views by id, the status text and button by tag. */
  public RoutePointSheetBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIdMap));
  }

  private RoutePointSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the CoordinatorLayout, slot 1 the TextView and slot 2 the Button; the remaining
    // slots are the id-mapped views.
    this(bindingComponent, root, (LottieAnimationView) bindings[4], (AppCompatImageButton) bindings[10],
        (Button) bindings[2], (LinearLayout) bindings[9], (CoordinatorLayout) bindings[0],
        (AppCompatImageButton) bindings[7], (AppCompatImageButton) bindings[6],
        (AppCompatImageButton) bindings[5], (MapView) bindings[3], (TextView) bindings[1]);
    actionButton.setTag(null);
    coordinator.setTag(null);
    statusText.setTag(null);
    // Ties the binding to the root, and invalidateAll then schedules the first bind with bit 2.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 2 falls inside the 0x7 mask that executeBindings tests, so every view property is
      // rewritten.
      dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    switch (localFieldId) {
        case 0: {
            return onChangeMapPresenterRoutePoint((ObservableField) observable, fieldId);
        }
    }
    return false;
  }

  private boolean onChangeMapPresenterRoutePoint(ObservableField MapPresenterRoutePoint,
      int fieldId) {
    // Only field id 0, meaning the whole value changed, sets bit 0 and asks for a rebind.
    if (fieldId == 0) {
        synchronized (this) {
                dirtyFlags |= 0x1L;
            return true;
        }
    }
    return false;
  }

  @Override
  public final void setMapPresenter(PickAddressViewModel MapPresenter) {
    // Marks bit 1 and notifies property 2, the id setVariable accepts; the route point observable
    // of the new presenter is registered on the next executeBindings.
    this.mapPresenter = MapPresenter;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean handled;
    if (2 == variableId) {
      setMapPresenter((PickAddressViewModel) variable);
      handled = true;
    } else {
      handled = false;
    }
    return handled;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copies and clears the bits under the lock, so changes made during binding start a new
      // pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    PickAddressViewModel mapPresenter = this.mapPresenter;
    long presenterDirty = dirtyFlags & 0x7L;
    String javaLangStringRoutePointCity = null;
    boolean cityEmpty = false;
    String routePointDescription;
    String routePointCity;
    boolean hasPoint;
    int visibility;

    // 0x7 covers the route point, the presenter and a full rebind, so any of these reloads the
    // point and reregisters it under local id 0.
    if (presenterDirty != 0L) {
        ObservableField mapPresenterRoutePoint = mapPresenter != null ? mapPresenter.getRoutePoint() : null;
        updateRegistration(0, mapPresenterRoutePoint);
        RoutePointDTO routePoint = mapPresenterRoutePoint != null
            ? (RoutePointDTO) mapPresenterRoutePoint.get() : null;
        // A null presenter, observable or point leaves both the description and the city null.
        if (routePoint != null) {
            routePointDescription = routePoint.getDescription();
            routePointCity = routePoint.city;
        } else {
            routePointDescription = null;
            routePointCity = null;
        }
        hasPoint = routePoint != null;
        boolean descriptionEmpty = routePointDescription == null;
        cityEmpty = routePointCity == null;
        if (presenterDirty != 0L) {
            // Bits 0x40 and 0x20 record whether the description is missing; they go only into this
            // local copy and are never stored in the field.
            dirtyFlags |= descriptionEmpty ? 0x40L : 0x20L;
        }
        // Bit 0x10 marks a missing city and bit 0x8 a present one; bit 0x8 decides below whether
        // the joined text is built.
        if ((dirtyFlags & 0x7L) != 0L) {
            if (cityEmpty) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
        }
        // INVISIBLE rather than GONE keeps the text's space in the layout when there is no
        // description.
        visibility = descriptionEmpty ? View.INVISIBLE : View.VISIBLE;
    } else {
        routePointDescription = null;
        routePointCity = null;
        visibility = View.VISIBLE;
        hasPoint = false;
    }
    // "city, description" is only built when the point has a city
    String routePointCityDescription = (dirtyFlags & 0x8L) != 0L
        ? MultiAdapter.concatStrings(MultiAdapter.concatStrings(routePointCity, ", "), routePointDescription)
        : null;
    long bindDirty = dirtyFlags & 0x7L;
    if (bindDirty != 0L) {
        // Example: city C and description D give C, ", " and D joined in that order. A null city
        // gives D alone, and a null point gives null text with the button disabled.
        javaLangStringRoutePointCity = cityEmpty ? routePointDescription : routePointCityDescription;
    }
    // Written only when bits 0 to 2 changed: the button is enabled exactly when a route point
    // exists, then the text and its visibility are set.
    if (bindDirty != 0L) {
        this.actionButton.setEnabled(hasPoint);
        TextViewBindingAdapter.setText(this.statusText, javaLangStringRoutePointCity);
        this.statusText.setVisibility(visibility);
    }
  }
}
