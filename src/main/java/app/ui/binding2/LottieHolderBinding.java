package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatix.taxiritm.R;

/**
 * View binding of layout lottie_holder, the loading overlay that screens include: its root is the
 * container they show and hide, lottieView the animation inside it.
 */
public final class LottieHolderBinding implements ViewBinding {

    @NonNull
    public final FrameLayout progressContainer;

    @NonNull
    public final View lottieView;

    private LottieHolderBinding(@NonNull FrameLayout progressContainer, @NonNull View lottieView) {
        this.progressContainer = progressContainer;
        this.lottieView = lottieView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return progressContainer;
    }

    @NonNull
    public static LottieHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.lottie_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the included overlay's root; throws NullPointerException when the animation is missing.
     */
    @NonNull
    public static LottieHolderBinding bind(@NonNull View rootView) {
        View lottieView = ViewBindings.findChildViewById(rootView, R.id.lottie_holder_animation);
        if (lottieView == null) {
            String name = rootView.getResources().getResourceName(R.id.lottie_holder_animation);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        return new LottieHolderBinding((FrameLayout) rootView, lottieView);
    }
}
