package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renvorix.taxiritm.uikit.views.PinScreenOverlayLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.favorites.OrderStateViewModel;

/**
 * Abstract base for the pin overlay views. The details field is public, so writing it directly
 * skips whatever setDetails does.
 */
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

  /**
   * A subclass decides how the new details is stored and when views rebind.
   */
  public abstract void setDetails(OrderStateViewModel details);
}
