package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.flexbox.FlexboxLayout;
import com.privatix.taxiritm.R;

/**
 * View binding of layout address_view: the route widget AddressView fills (origin, destination,
 * the chain of stops and its toggle).
 */
public final class AddressViewBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView fromAddressText;

    @NonNull
    public final TextView toAddressText;

    @NonNull
    public final ImageView toggleView;

    @NonNull
    public final FlexboxLayout pointsContainer;

    private AddressViewBinding(@NonNull LinearLayout rootView, @NonNull TextView fromAddressText, @NonNull TextView toAddressText, @NonNull ImageView toggleView, @NonNull FlexboxLayout pointsContainer) {
        this.rootView = rootView;
        this.fromAddressText = fromAddressText;
        this.toAddressText = toAddressText;
        this.toggleView = toggleView;
        this.pointsContainer = pointsContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.address_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static AddressViewBinding bind(@NonNull View rootView) {
        int id = R.id.address_view_from;
        TextView fromAddressText = ViewBindings.findChildViewById(rootView, id);
        if (fromAddressText != null) {
            id = R.id.address_view_to;
            TextView toAddressText = ViewBindings.findChildViewById(rootView, id);
            if (toAddressText != null) {
                id = R.id.address_view_toggle;
                ImageView toggleView = ViewBindings.findChildViewById(rootView, id);
                if (toggleView != null) {
                    id = R.id.address_view_points;
                    FlexboxLayout pointsContainer = ViewBindings.findChildViewById(rootView, id);
                    if (pointsContainer != null) {
                        return new AddressViewBinding((LinearLayout) rootView, fromAddressText, toAddressText, toggleView, pointsContainer);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
