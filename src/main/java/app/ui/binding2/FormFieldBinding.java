/*
 * Connects an AuthState to the code-entry views: phone fills subtitleView, code fills inputField
 * in both directions, accepted enables saveButton, and timerRunning together with loading decide
 * which of titleView, subtitleView, saveButton, cancelButton and errorView are visible. Observable
 * changes and setViewModel() set dirty bits under the object lock and schedule a rebind.
 * executeBindings() takes and clears the bits, reads and re-registers the observables whose masks
 * are hit, works out the visibilities, and writes only the views those masks select. Text typed
 * into inputField flows back through textListener into code.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.auth.AuthState;

/**
 * Binds an AuthState to the code-entry form. Bits of dirtyFlags: 1 phone, 2 timerRunning, 4
 * loading, 8 accepted, 16 code (local fields 0 to 4), 32 view model replaced, 64 full rebind. Bits
 * from 0x80 up are set only inside executeBindings() to record which branch was taken.
 */
public final class FormFieldBinding extends EditFormBinding {

    /**
     * Maps view ids to slots 7 to 10 of the mapped array; slots 0 to 6 are not listed here.
     */
    public static final SparseIntArray idMap = new SparseIntArray();

    /**
     * Copies inputField's text into the model's code field after each edit once executeBindings()
     * has attached the watcher; with no model or a null code field the edit is not stored.
     */
    public final InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String inputText = ((TextView) FormFieldBinding.this.inputField).getText().toString();
            AuthState authState = FormFieldBinding.this.viewModel;
            if (authState != null) {
                ObservableField<String> codeState = authState.code;
                if (codeState != null) {
                    codeState.set(inputText);
                }
            }
        }
    };

    // One bit per observed field and variable; -1 marks everything for the first bind.
    public long dirtyFlags = -1L;

    static {
        idMap.put(2131362399, 7);
        idMap.put(2131362347, 8);
        idMap.put(2131362748, 9);
        idMap.put(2131362216, 10);
    }

    public FormFieldBinding(DataBindingComponent component, View view) {
        // 11 slots: the root, six tagged views, and the four ids in idMap.
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, null, idMap));
    }

    // Maps the layout's views once and hands them to the base class.
    private FormFieldBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component,
                view,

                (TextView) bindings[6],

                (TextView) bindings[4],

                (TextView) bindings[8],

                (AppCompatEditText) bindings[1],

                (TextView) bindings[9],

                (Button) bindings[2],

                (Button) bindings[3],

                (TextView) bindings[5]);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.inputField.setTag(null);
        this.saveButton.setTag(null);
        this.cancelButton.setTag(null);
        this.errorView.setTag(null);
        // Stores this binding on the root view so it can be found from that view; invalidateAll()
        // then schedules the first full pass.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Sets only bit 64 and replaces any pending bits. Every mask tested in executeBindings() contains 64, so the
     * next pass rewrites all views and attaches the text watcher.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object aVar, int fieldId) {
        boolean changed;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                
                        ObservableField<String> field = (ObservableField) aVar;
                        if (fieldId == 0) {
                            synchronized (this) {
                                this.dirtyFlags |= 16;
                                changed = true;
                            }
                            return changed;
                        }
                        return false;
                    }
                    ObservableBoolean accepted = (ObservableBoolean) aVar;
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                    return true;
                }
                ObservableBoolean loading = (ObservableBoolean) aVar;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
            ObservableBoolean timer = (ObservableBoolean) aVar;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        ObservableField<String> phone = (ObservableField) aVar;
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
        boolean handled;
        if (2 == variableId) {
            setViewModel((AuthState) obj);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
    
    
    @Override
    public final void setViewModel(AuthState authState) {
        this.viewModel = authState;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        d(2);
        requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Copying and clearing inside the lock means a change arriving during this pass sets
            // fresh bits for a later pass instead of being wiped.
            this.dirtyFlags = 0L;
        }
        AuthState authState = this.viewModel;
        String codeText = null;
        ObservableBoolean timerState = null;
        String phoneText;
        boolean showTimerView;
        int progressVisibility;
        boolean loading;
        boolean acceptedValue;
        int hideViewVisibility;
        // 0x7f covers bits 1 to 64; when none is set, the defaults in the else branch are used.
        if ((flags & 0x7fL) != 0L) {
            if ((flags & 0x61L) != 0L) {
                ObservableField<String> phoneState = authState != null ? authState.phone : null;
                updateRegistration(0, phoneState);
                if (phoneState != null) {
                    phoneText = (String) phoneState.get();
                } else {
                    phoneText = null;
                }
            } else {
                phoneText = null;
            }
            long timerFlags = flags & 0x62L;
            if (timerFlags != 0L) {
                timerState = authState != null ? authState.timerRunning : null;
                updateRegistration(1, timerState);
                // A missing model or timerRunning field counts as false.
                showTimerView = timerState != null ? timerState.get() : false;
                if (timerFlags != 0L) {
                    if (showTimerView) {
                        flags |= 0x10100L;
                    } else {
                        flags |= 0x8080L;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE: a running timer shows cancelButton and
                // errorView and hides saveButton, and a stopped timer does the reverse.
                progressVisibility = showTimerView ? 0 : 8;
                hideViewVisibility = showTimerView ? 8 : 0;
            } else {
                timerState = null;
                showTimerView = false;
                progressVisibility = 0;
                hideViewVisibility = 0;
            }
            long loadingFlags = flags & 0x66L;
            if (loadingFlags != 0L) {
                ObservableBoolean loadingState = authState != null ? authState.loading : null;
                updateRegistration(2, loadingState);
                // A missing model or loading field counts as false.
                loading = loadingState != null ? loadingState.get() : false;
                if (loadingFlags != 0L) {
                    // These branch bits feed the 0x40800 test below: 0x40000 when loading and
                    // 0x800 when not, so either outcome enters that block.
                    flags |= loading ? 0x41000L : 0x20800L;
                }
            } else {
                loading = false;
            }
            if ((flags & 0x68L) != 0L) {
                ObservableBoolean accepted = authState != null ? authState.accepted : null;
                updateRegistration(3, accepted);
                if (accepted != null) {
                    acceptedValue = accepted.get();
                } else {
                    acceptedValue = false;
                }
            } else {
                acceptedValue = false;
            }
            if ((flags & 0x70L) != 0L) {
                ObservableField<String> code = authState != null ? authState.code : null;
                updateRegistration(4, code);
                if (code != null) {
                    codeText = (String) code.get();
                }
            }
        } else {
            phoneText = null;
            codeText = null;
            showTimerView = false;
            progressVisibility = 0;
            acceptedValue = false;
            hideViewVisibility = 0;
            loading = false;
        }
        boolean showFormContent;
        // Entered whenever the loading mask was hit: it reads timerRunning again, re-registers
        // slot 1, and sets showFormContent to the opposite of timerRunning only when loading is
        // true (bit 0x40000).
        if ((flags & 0x40800L) != 0L) {
            if (authState != null) {
                timerState = authState.timerRunning;
            }
            updateRegistration(1, timerState);
            if (timerState != null) {
                showTimerView = timerState.get();
            }
            if ((flags & 0x62L) != 0L) {
                flags |= !showTimerView ? 0x8080L : 0x10100L;
            }
            if ((flags & 0x40000L) != 0L) {
                showFormContent = !showTimerView;
            } else {
                showFormContent = false;
            }
        } else {
            showFormContent = false;
        }
        long visibilityFlags = flags & 0x66L;
        int subtitleVisibility;
        int titleVisibility;
        if (visibilityFlags != 0L) {
            // Combines the two flags: subtitleView is hidden when loading or timerRunning is true,
            // and titleView is shown only when loading is true and timerRunning is false, so
            // loading true with timerRunning false gives 8 for the subtitle and 0 for the title.
            if (loading) {
                showTimerView = true;
            }
            if (!loading) {
                showFormContent = false;
            }
            if (visibilityFlags != 0L) {
                flags |= showTimerView ? 0x4000L : 0x2000L;
            }
            if ((flags & 0x66L) != 0L) {
                flags |= showFormContent ? 0x400L : 0x200L;
            }
            subtitleVisibility = showTimerView ? 8 : 0;
            titleVisibility = showFormContent ? 0 : 8;
        } else {
            titleVisibility = 0;
            subtitleVisibility = 0;
        }
        if ((flags & 0x66L) != 0L) {
            // Gated by 0x66 because both visibilities depend on loading and timerRunning.
            this.titleView.setVisibility(titleVisibility);
            this.subtitleView.setVisibility(subtitleVisibility);
        }
        if ((flags & 0x61L) != 0L) {
            // subtitleView takes the phone text here and its visibility above, and both writes can
            // land in the same pass.
            TextViewBindingAdapter.setText(this.subtitleView, phoneText);
        }
        if ((flags & 0x70L) != 0L) {
            TextViewBindingAdapter.setText(this.inputField, codeText);
        }
        if ((flags & 0x40L) != 0L) {
            // Attached only on a full rebind (bit 64); the nulls leave the before, on and after
            // text callbacks unset.
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, this.textListener);
        }
        if ((flags & 0x68L) != 0L) {
            // Disabled when there is no model or accepted is null or false.
            this.saveButton.setEnabled(acceptedValue);
        }
        if ((flags & 0x62L) != 0L) {
            this.saveButton.setVisibility(hideViewVisibility);
            this.cancelButton.setVisibility(progressVisibility);
            this.errorView.setVisibility(progressVisibility);
        }
    }
}
