package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding2.LottieHolderBinding;
import com.privatix.taxiritm.R;

/**
 * View binding of layout fragment_contact_us: the contact channels' list and the loading overlay.
 */
public final class FragmentContactUsBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LottieHolderBinding lottieHolder;

    private FragmentContactUsBinding(@NonNull FrameLayout root, @NonNull RecyclerView recyclerView,
            @NonNull LottieHolderBinding lottieHolder) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.lottieHolder = lottieHolder;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContactUsBinding bind(@NonNull View rootView) {
        int id = R.id.contact_us_list;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.loader_view;
            View holder = ViewBindings.findChildViewById(rootView, id);
            if (holder != null) {
                return new FragmentContactUsBinding((FrameLayout) rootView, recyclerView,
                        LottieHolderBinding.bind(holder));
            }
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
