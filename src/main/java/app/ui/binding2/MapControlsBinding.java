/*
 * Base for the map screen's binding. It holds the map view, the animation, the buttons and the
 * status text, all fixed at construction with one observed local field, and leaves
 * setMapPresenter() to a subclass. Two getters expose existing fields under other names.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.pickaddress.PickAddressViewModel;
import com.airbnb.lottie.LottieAnimationView;
import com.yandex.mapkit.mapview.MapView;

public abstract class MapControlsBinding extends ViewDataBinding {

    public final LottieAnimationView animation;

    public final Button actionButton;

    public final LinearLayout controlsLayout;

    public final CoordinatorLayout coordinator;

    public final AppCompatImageButton locateButton;

    public final MapView mapView;

    public final AppCompatImageButton menuButton;

    public final AppCompatImageButton zoomInButton;

    public final AppCompatImageButton zoomOutButton;

    public final TextView statusText;

    /**
     * Null until a subclass assigns it; this class never writes it.
     */
    public PickAddressViewModel mapPresenter;

    public MapControlsBinding(Object bindingComponent, View root, LottieAnimationView animation, AppCompatImageButton zoomInButton, Button actionButton, LinearLayout controlsLayout, CoordinatorLayout coordinator, AppCompatImageButton locateButton, AppCompatImageButton zoomOutButton, AppCompatImageButton menuButton, MapView mapView, TextView statusText) {
        // Reserves one local field slot for observation by the framework.
        super(bindingComponent, root, 1);
        this.animation = animation;
        this.zoomInButton = zoomInButton;
        this.actionButton = actionButton;
        this.controlsLayout = controlsLayout;
        this.coordinator = coordinator;
        this.locateButton = locateButton;
        this.zoomOutButton = zoomOutButton;
        this.menuButton = menuButton;
        this.mapView = mapView;
        this.statusText = statusText;
    }

    public abstract void setMapPresenter(PickAddressViewModel mapPresenter);

    /** The pick-address screen's back button (its tap finishes the screen). */
    public View getCloseButton() {
        // Returns the same view object as zoomInButton, not a separate view.
        return zoomInButton;
    }

    /** The bottom panel; hidden for corporate clients. */
    public View getBtnMakePanel() {
        // Returns controlsLayout itself, so hiding the panel hides that layout.
        return controlsLayout;
    }
}
