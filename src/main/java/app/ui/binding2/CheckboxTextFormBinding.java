/*
 * Connects an AuthFormState to the form: codeSent enables the submit button, error sets the
 * checkbox's checked state, and phonePrefix fills the text input in both directions.
 * onFieldChange() and setViewModel() OR bits into dirtyFlags and ask for a rebind.
 * executeBindings() then takes and clears those bits under the lock, re-registers the observables
 * it reads, and writes only the views whose masks meet the taken bits. Edits typed into inputField
 * go back through textListener into phonePrefix.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.auth.AuthFormState;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds an AuthFormState to the phone-prefix form. Bits: 1 codeSent, 2 error, 4 phonePrefix (local
 * fields 0 to 2), 8 view model replaced, 16 full rebind.
 */
public final class CheckboxTextFormBinding extends CheckboxFormBinding {

    /**
     * Maps layout view ids to slot indexes in the array that mapBindings() fills; slots 0 to 3 are
     * not listed here, and those are the views whose tags the constructor clears.
     */
    public static final SparseIntArray idMap = new SparseIntArray();

    public final TextInputEditText inputField;
    /**
     * Runs when inputField's text changes once executeBindings() has attached the watcher, and
     * copies the text into phonePrefix; with no view model or a null phonePrefix, the edit is not
     * stored anywhere.
     */
    public final InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String inputValue = ((TextView) CheckboxTextFormBinding.this.inputField).getText().toString();
            AuthFormState authState = CheckboxTextFormBinding.this.viewModel;
            if (authState != null) {
                ObservableField<String> phonePrefixState = authState.phonePrefix;
                if (phonePrefixState != null) {
                    phonePrefixState.set(inputValue);
                }
            }
        }
    };
    /**
     * Starts with all bits set; the constructor's invalidateAll() narrows it to 16 before any pass
     * runs.
     */
    public long dirtyFlags = -1L;

    static {
        idMap.put(2131362398, 4);
        idMap.put(2131362473, 5);
        idMap.put(2131362387, 6);
        idMap.put(2131362388, 7);
        idMap.put(2131362389, 8);
        idMap.put(2131362347, 9);
        idMap.put(2131363013, 10);
    }

    public CheckboxTextFormBinding(DataBindingComponent component, View view) {
        // 11 is the slot count: the root, three tagged views and the seven ids in idMap (slots 4
        // to 10).
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, null, idMap));
    }

    // Maps the layout's views once and hands them to the base class.
    private CheckboxTextFormBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot meanings come from the layout: 0 is the root container, 1 inputField, 2 the submit
        // button and 3 the checkbox, so a layout change that moves a view breaks these casts.
        super(component, view,
                (AppCompatCheckBox) bindings[3],
                (TextView) bindings[9],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (ConstraintLayout) bindings[0],
                (FrameLayout) bindings[4],
                (TextInputLayout) bindings[5],
                (Button) bindings[2],
                (TextView) bindings[10]);
        this.checkBox.setTag(null);
        this.container.setTag(null);
        this.inputField = (TextInputEditText) bindings[1];
        this.inputField.setTag(null);
        this.submitButton.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(view);
        // Must run after every field above is set, because the scheduled pass reads checkBox,
        // inputField and submitButton.
        invalidateAll();
    }

    /**
     * Sets only bit 16. Every mask in executeBindings() contains 16, so the next pass writes every view and
     * attaches the text watcher.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops any pending bits, which loses nothing because 16 alone
            // selects every branch.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {
            // Reads under the same lock the writers use; any set bit, including the initial
            // all-ones value, counts as pending.
            if (this.dirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object baseObservable, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                ObservableField<String> phonePrefix = (ObservableField<String>) baseObservable;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
            ObservableBoolean error = (ObservableBoolean) baseObservable;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        ObservableBoolean codeSent = (ObservableBoolean) baseObservable;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        boolean changeMade;
        if (2 == variableId) {
            setViewModel((AuthFormState) obj);
            changeMade = true;
        } else {
            changeMade = false;
        }
        return changeMade;
    }

    @Override
    public final void setViewModel(AuthFormState state) {
        this.viewModel = state;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        boolean errorChecked;

        boolean codeChecked;

        long flags;
        synchronized (this) {
            // Copying and clearing inside the lock means a change arriving during this pass sets
            // fresh bits for a later pass instead of being wiped.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AuthFormState authState = this.viewModel;

        String value = null;
        // 31 covers bits 1 to 16; every view-writing mask below lies inside it, so with none set
        // the pass writes nothing.
        if ((31 & flags) != 0) {
            if ((flags & 25) != 0) {
                ObservableBoolean codeSentState = (authState != null) ? authState.codeSent : null;
                // Re-registering on each read keeps slot 0 tied to the current model's codeSent;
                // passing null clears the slot.
                updateRegistration(0, codeSentState);
                if (codeSentState != null) {
                    codeChecked = codeSentState.get();
                } else {
                    codeChecked = false;
                }
            } else {
                codeChecked = false;
            }

            if ((flags & 26) != 0) {
                ObservableBoolean errorState = (authState != null) ? authState.error : null;
                updateRegistration(1, errorState);
                if (errorState != null) {
                    errorChecked = errorState.get();
                } else {
                    errorChecked = false;
                }
            } else {
                errorChecked = false;
            }
            if ((flags & 28) != 0) {
                ObservableField<String> phonePrefixState = (authState != null) ? authState.phonePrefix : null;
                updateRegistration(2, phonePrefixState);
                if (phonePrefixState != null) {
                    value = phonePrefixState.get();
                }
            }
        } else {
            codeChecked = false;
            errorChecked = false;
        }
        if ((flags & 26) != 0) {
            CompoundButton button = this.checkBox;
            // Skips the call when the checkbox already shows the wanted state.
            if (button.isChecked() != errorChecked) {
                button.setChecked(errorChecked);
            }
        }
        if ((flags & 28) != 0) {
            // The adapter leaves the view alone when the text is unchanged, so echoing a value
            // textListener just wrote does not reset the input.
            TextViewBindingAdapter.setText(this.inputField, value);
        }
        if ((flags & 16) != 0) {
            // Attached only on bit 16, that is once per full rebind; the three nulls leave the
            // before, on and after text callbacks unset.
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, this.textListener);
        }
        if ((flags & 25) != 0) {
            // With no model or a null codeSent, codeChecked is false and the button is disabled.
            this.submitButton.setEnabled(codeChecked);
        }
    }
}
