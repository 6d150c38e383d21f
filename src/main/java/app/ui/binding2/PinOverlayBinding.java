/*
 * Abstract binding for a pin overlay screen that routes each data binding callback through a
 * short-named protected hook. The base class calls executeBindings, hasPendingBindings,
 * invalidateAll, onFieldChange and setVariable, and these forward to f, i, l, o and x. In the
 * other direction, d, q and A reach notifyPropertyChanged, requestRebind and updateRegistration.
 * The default hooks do nothing and return false, so binding has no effect until a subclass
 * overrides them.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.renvorix.taxiritm.uikit.views.PinScreenOverlayLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.favorites.OrderStateViewModel;

public abstract class PinOverlayBinding extends ViewDataBinding {

  public OrderStateViewModel details;

  public final TextView titleView;

  public final FrameLayout topOverlay;

  public final FrameLayout bottomOverlay;

  public final TextView subtitleView;

  public final FloatingActionButton addButton;

  public final FloatingActionButton locateButton;

  public final PinScreenOverlayLayout overlayLayout;

  public final FloatingActionButton confirmButton;

  public PinOverlayBinding(Object parentView, View view, TextView titleView,
      FrameLayout topOverlay, FrameLayout bottomOverlay, TextView subtitleView,
      FloatingActionButton addButton, FloatingActionButton locateButton,
      PinScreenOverlayLayout overlayLayout, FloatingActionButton confirmButton) {
    // Reserves three local observable slots for A and updateRegistration to use.
    super(parentView, view, 3);
    this.titleView = titleView;
    this.topOverlay = topOverlay;
    this.bottomOverlay = bottomOverlay;
    this.subtitleView = subtitleView;
    this.addButton = addButton;
    this.locateButton = locateButton;
    this.overlayLayout = overlayLayout;
    this.confirmButton = confirmButton;
  }

  public abstract void setDetails(OrderStateViewModel details);

  // The data binding members under the short names PinOverlayBinding2 overrides and calls.

  /** executeBindings. */
  protected void f() {
  }

  /** hasPendingBindings. */
  protected boolean i() {
    // With this default the base class never sees a pending binding.
    return false;
  }

  /** invalidateAll. */
  protected void l() {
  }

  /** onFieldChange, with the field id before the observable. */
  protected boolean o(int localFieldId, int fieldId, Observable observable) {
    return false;
  }

  /** setVariable. */
  protected boolean x(int variableId, Object value) {
    // Returning false reports every variable id as unhandled.
    return false;
  }

  @Override
  protected void executeBindings() {
    f();
  }

  @Override
  public boolean hasPendingBindings() {
    return i();
  }

  @Override
  public void invalidateAll() {
    l();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Reorders the arguments and casts the object to Observable, so a value that is not an
    // Observable throws ClassCastException here.
    return o(localFieldId, fieldId, (Observable) object);
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    return x(variableId, value);
  }

  /** notifyPropertyChanged. */
  protected void d(int fieldId) {
    notifyPropertyChanged(fieldId);
  }

  /** requestRebind. */
  protected void q() {
    requestRebind();
  }

  /** updateRegistration. */
  protected boolean A(int localFieldId, Observable observable) {
    return updateRegistration(localFieldId, observable);
  }
}
