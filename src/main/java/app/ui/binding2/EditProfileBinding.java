/*
 * Keeps the avatar image in step with the avatarUrl observable of a FavoriteViewModel.
 * setViewModel() and invalidateAll() raise dirty bits and request a rebind, and onFieldChange()
 * raises bit 0x1 when the registered avatarUrl field reports a change. executeBindings() then
 * takes the bits, re-registers the observer on the current field, reads its value and hands it to
 * TextViewBindings.setAvatar().
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.favorites.support.FavoriteViewModel;
import images.TextViewBindings;

/**
 * Binds only the avatar image from a FavoriteViewModel. Bit 0x1 is the avatarUrl field changing,
 * 0x2 a new view model and 0x4 a full rebind from invalidateAll(). The views listed in sViewsWithIds get no
 * values from executeBindings().
 */
public final class EditProfileBinding extends EditProfileFormBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Written by setViewModel(), invalidateAll() and onFieldChange() and cleared by
     * executeBindings(), always under this object's lock.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(app.R.id.riht_button, 2);
        sViewsWithIds.put(app.R.id.photo_edit, 3);
        sViewsWithIds.put(app.R.id.avatar_view, 4);
        sViewsWithIds.put(app.R.id.img_account_icon, 5);
        sViewsWithIds.put(app.R.id.field_2, 6);
        sViewsWithIds.put(app.R.id.birth_date_view, 7);
        sViewsWithIds.put(app.R.id.field_7, 8);
        sViewsWithIds.put(app.R.id.img_gender_icon, 9);
        sViewsWithIds.put(app.R.id.field_3, 10);
        sViewsWithIds.put(app.R.id.img_mobile_icon, 11);
        sViewsWithIds.put(app.R.id.first_name_layout, 12);
    }

    public EditProfileBinding(Object bindingComponent, View root, ShapeableImageView avatarView, Button saveButton,
                ImageView photoEdit, TextInputEditText firstNameInput, TextInputEditText lastNameInput,
                TextInputEditText phoneInput, TextInputEditText emailInput, TextInputLayout emailLayout) {
        super(bindingComponent, root, avatarView, saveButton, photoEdit, firstNameInput, lastNameInput,
                phoneInput, emailInput, emailLayout);
    }

    @Override
    public final void setViewModel(FavoriteViewModel viewModel) {
        // The reference is written outside the lock; only the dirty bit is guarded.
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // d() is the base class's wrapper for notifyPropertyChanged, here announcing variable id
        // 2.
        d(2);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FavoriteViewModel viewModel = mViewModel;
        // 7 covers all three bits, so a field change, a new view model or invalidateAll() each
        // reload the avatar; for example flags 0x1 give 1 and the image is refreshed.
        long avatarMask = dirtyFlags & 7L;
        String avatarUrl = null;
        if (avatarMask != 0L) {
            androidx.databinding.ObservableField avatarField;
            if (viewModel != null) {
                avatarField = viewModel.avatarUrl;
            } else {
                avatarField = null;
            }
            // Registering under local id 0 ties this field to onFieldChange's localFieldId 0;
            // passing null when there is no view model drops the earlier registration.
            updateRegistration(0, avatarField);
            if (avatarField != null) {
                // avatarUrl stays null when the view model or its field is null, and that null is
                // still passed to setAvatar below.
                avatarUrl = (String) avatarField.get();
            }
        }
        if (avatarMask != 0L) {
            TextViewBindings.setAvatar(avatarView, avatarUrl);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets exactly 0x4, which matches mask 7 in executeBindings(), so the avatar is reloaded.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean changed = false;
        // Only local id 0, the avatarUrl registration, is watched; other ids report no change.
        if (localFieldId != 0) {
            return false;
        }
        androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) observable;
        // fieldId 0 means the whole observable changed; only that case marks bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Variable id 2 is the view model; any other id is refused.
        if (2 == variableId) {
            setViewModel((FavoriteViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
