/*
 * Binds a profile edit form in which only the avatar image is driven by data: its url comes from
 * the view model's avatar observable. setViewModel() and changes to that observable set bits in
 * dirtyFlags. executeBindings() snapshots and clears those bits, re-registers the listener on the
 * current avatar field and pushes its value to the image. Bit 0x1 marks an avatar change, 0x2 a
 * new view model and 0x4 a full rebind, and the single test against 0x7 means any of them
 * refreshes the avatar.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.privatix.taxiritm.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.favorites.support.FavoriteViewModel;
import images.TextViewBindings;

public final class ProfileFormBinding extends ProfileEditBinding2 {

    /**
     * Read and written only inside synchronized (this) blocks, so setters on other threads and
     * executeBindings() do not lose bits.
     */
    public long dirtyFlags;

    public ProfileFormBinding(Object _bindingComponent, View _root, ShapeableImageView avatarImage,
            Button createButton, TextInputEditText nameField, TextInputEditText emailField,
            TextInputEditText phoneField, TextInputEditText addressField,
            TextInputLayout addressLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, avatarImage, createButton, nameField, emailField, phoneField,
                addressField, addressLayout, toolbar);
    }

    /** The mapper's form: the avatar by its binding tag, the other views by their ids. */
    public ProfileFormBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: 0 is the root, 1 the avatar, and 2 to 13 come from viewIds; no included
        // layouts are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, viewIds));
    }

    private ProfileFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ShapeableImageView) bindings[1], (Button) bindings[13],
                (TextInputEditText) bindings[8], (TextInputEditText) bindings[12],
                (TextInputEditText) bindings[10], (TextInputEditText) bindings[6],
                (TextInputLayout) bindings[5], (Toolbar) bindings[3]);
        // Clears the tags that were used to locate the avatar and the root during mapping.
        avatarImage.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Queues the first pass so the avatar is bound even before any view model is set; with
        // none, the url passed is null.
        invalidateAll();
    }

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.nameInputLayout, 2);
        viewIds.put(R.id.toolbar, 3);
        viewIds.put(R.id.emailInputLayout, 4);
        viewIds.put(R.id.errorTextView, 5);
        viewIds.put(R.id.nameInputField, 6);
        viewIds.put(R.id.emailInputField, 7);
        viewIds.put(R.id.phoneInputField, 8);
        viewIds.put(R.id.phoneInputLayout, 9);
        viewIds.put(R.id.addressInputField, 10);
        viewIds.put(R.id.textView6, 11);
        viewIds.put(R.id.addressInputLayout, 12);
        viewIds.put(R.id.buttonLayout, 13);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-rebind bit 0x4. executeBindings() tests the mask 0x7, so
            // this bit alone is enough to refresh the avatar.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is handled; any other id returns false and leaves the binding
        // unchanged.
        if (2 == variableId) {
            setViewModel((FavoriteViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(FavoriteViewModel viewModel) {
        // The field is stored before the flag is raised, so the next executeBindings() reads the new view model.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Uses the same id 2 that setVariable() accepts.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            return onChangeViewModelAvatar((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelAvatar(
            androidx.databinding.ObservableField ViewModelAvatar, int fieldId) {
        // Only field id 0 raises bit 0x1; other ids return false, so no rebind is requested for
        // them.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, so bits set while this pass runs
        // survive for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelAvatarGet = null;
        FavoriteViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField viewModelAvatar = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model, viewModelAvatar stays null and updateRegistration(0, null) drops
            // any listener left on an earlier view model's avatar.
            if (viewModel != null) {
                // read viewModel.avatar
                viewModelAvatar = viewModel.avatar;
            }
            updateRegistration(0, viewModelAvatar);

            if (viewModelAvatar != null) {
                // read viewModel.avatar.get()
                viewModelAvatarGet = (String) viewModelAvatar.get();
            }
        }
        // Uses the same 0x7 mask as the read step, so a null view model still passes a null url
        // rather than skipping the call. Example: setViewModel() alone leaves flags 0x2, 0x2 & 0x7
        // = 0x2, and the avatar is set.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindings.setImageUrl(this.avatarImage, viewModelAvatarGet);
        }
    }

}
