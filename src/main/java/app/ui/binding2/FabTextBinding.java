/*
 * Abstract binding for a layout with a title, a floating action button and two labels; it stores
 * those views and leaves rebinding to a subclass.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.favorites.OrderStateViewActions;
import app.favorites.OrderStateViewModel;

/**
 * Abstract base. state and viewModel are plain public fields with no setters here, so assigning
 * them schedules no rebind.
 */
public abstract class FabTextBinding extends ViewDataBinding {

  public OrderStateViewModel state;

  public OrderStateViewActions viewModel;

  public final TextView titleView;

  public final FloatingActionButton actionButton;

  public final TextView firstLabel;

  public final TextView secondLabel;

  public FabTextBinding(Object parentView, View view, TextView titleView,
      FloatingActionButton actionButton, TextView firstLabel, TextView secondLabel) {
    // The 1 is the number of local observable slots the base class allocates for
    // updateRegistration.
    super(parentView, view, 1);
    this.titleView = titleView;
    this.actionButton = actionButton;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }
}
