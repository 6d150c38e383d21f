/*
 * Holds the views of the searching-panel layout, an animation, two text views and a frame,
 * together with the presenter, and inflates that layout through DataBindingUtil. Subclasses
 * implement setPresenter().
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.R;
import app.favorites.OrderStateViewActions;

public abstract class LottieStatusBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public OrderStateViewActions mPresenter;
    public final LottieAnimationView animationView;
    public final TextView titleView;
    public final FrameLayout container;
    public final TextView subtitleView;

    static {
        DEFAULT_VALUE = 0;
    }

    public LottieStatusBinding(Object bindingComponent, View root, LottieAnimationView animationView,
                TextView headerView, FrameLayout container, TextView subtitle) {
        // ViewDataBinding reserves no observable slots here, since this binding registers no
        // observable fields.
        super(bindingComponent, root, 0);
        this.animationView = animationView;
        // The constructor's headerView argument is stored as titleView.
        this.titleView = headerView;
        this.container = container;
        this.subtitleView = subtitle;
    }

    public abstract void setPresenter(OrderStateViewActions presenter);

    /**
     * Inflates fragment_panel_searching_new (NewSearchingPanelFragment's panel) through the mapper.
     */
    public static LottieStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the concrete binding class from the layout id; with attachToRoot
        // false, adding the view to root is left to the caller.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_panel_searching_new, root, attachToRoot);
    }
}
