package bindings;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import app.R;
import app.ui.binding2.GenderLanguageBinding;
import app.ui.state.OrderViewState;

/**
 * Binding of layout nav_header_main, the drawer's header: the name (or, with none, the sign-in
 * text) and the personal/corporate choice, shown for an account with corporate access.
 */
public final class NavHeaderMainBinding extends GenderLanguageBinding {

    public static final SparseIntArray idMap = new SparseIntArray();

    static {
        idMap.put(R.id.avatar_image, 1);
        idMap.put(R.id.female_button, 2);
        idMap.put(R.id.name_label, 3);
        idMap.put(R.id.male_button, 4);
        idMap.put(R.id.gender_group, 5);
    }

    public long dirtyFlags = -1L;

    public NavHeaderMainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, idMap));
    }

    private NavHeaderMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ShapeableImageView) bindings[1], (RadioButton) bindings[2],
                (TextView) bindings[3], (RadioButton) bindings[4], (RadioGroup) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(OrderViewState viewModel) {
        this.viewModel = viewModel;
        // The three fields the header shows; a change of any of them rebinds it.
        updateRegistration(0, viewModel == null ? null : viewModel.errorMessage);
        updateRegistration(1, viewModel == null ? null : viewModel.errorMessageRes);
        updateRegistration(2, viewModel == null ? null : viewModel.visible);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        OrderViewState state = viewModel;
        if (state == null) {
            return;
        }
        String name = state.errorMessage.get();
        if (TextUtils.isEmpty(name)) {
            nameLabel.setText(getRoot().getResources().getText(state.errorMessageRes.get(), nameLabel.getText()));
        } else {
            nameLabel.setText(name);
        }
        genderGroup.setVisibility(state.visible.get() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }
}
