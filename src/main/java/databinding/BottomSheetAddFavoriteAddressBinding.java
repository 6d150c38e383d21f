package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.privatix.taxiritm.R;

import app.favorites.support.FavoriteViewModel;

/**
 * View binding of layout bottom_sheet_add_favorite_address (AddFavoriteAddressBottomSheet): the
 * title, address, porch and comment inputs, the save and close buttons, and the sheet's view model.
 */
public final class BottomSheetAddFavoriteAddressBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView buttonClose;

    @NonNull
    public final TextInputLayout layoutTitle;

    @NonNull
    public final TextInputEditText editTitle;

    @NonNull
    public final TextInputEditText editAddress;

    @NonNull
    public final TextInputEditText editPorch;

    @NonNull
    public final TextInputEditText editComment;

    @NonNull
    public final Button buttonSave;

    @Nullable
    public FavoriteViewModel viewModel;

    public BottomSheetAddFavoriteAddressBinding(@NonNull LinearLayout root, @NonNull ImageView buttonClose,
            @NonNull TextInputLayout layoutTitle, @NonNull TextInputEditText editTitle,
            @NonNull TextInputEditText editAddress, @NonNull TextInputEditText editPorch,
            @NonNull TextInputEditText editComment, @NonNull Button buttonSave) {
        this.root = root;
        this.buttonClose = buttonClose;
        this.layoutTitle = layoutTitle;
        this.editTitle = editTitle;
        this.editAddress = editAddress;
        this.editPorch = editPorch;
        this.editComment = editComment;
        this.buttonSave = buttonSave;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    public void setViewModel(@Nullable FavoriteViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @NonNull
    public static BottomSheetAddFavoriteAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.bottom_sheet_add_favorite_address, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static BottomSheetAddFavoriteAddressBinding bind(@NonNull View view) {
        return new BottomSheetAddFavoriteAddressBinding((LinearLayout) view,
                view.findViewById(R.id.button_close), view.findViewById(R.id.layout_title),
                view.findViewById(R.id.edit_title), view.findViewById(R.id.edit_address),
                view.findViewById(R.id.edit_porch), view.findViewById(R.id.edit_comment),
                view.findViewById(R.id.button_save));
    }
}
