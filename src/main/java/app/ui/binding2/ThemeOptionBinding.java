/*
 * Binds an OrderViewState to an option row: its title observable feeds the image loader on
 * avatarImage, errorMessage sets the text of nameLabel, and errorMessageRes sets a string resource
 * on the caption. setViewModel, or a field change reported through o, sets bits in mDirtyFlags and
 * asks for a rebind. executeBindings then reads and clears those bits under the lock and updates
 * only the views whose bits are set. The constructor runs mapBindings first, so the superclass
 * gets its views from the array that call fills.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.ui.adapters.ImageAdapter;
import app.ui.adapters.TextResAdapter;
import app.ui.state.OrderViewState;
import app.ui.text.TextViewAdapter;

public final class ThemeOptionBinding extends GenderLanguageBinding {
    /**
     * Maps view ids to indices in the eight-slot array that mapBindings fills; slots 4 to 7 come
     * from this table.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public final TextView mCaption;
    /**
     * Bits: 1 is title, 2 is errorMessage, 4 is errorMessageRes, 8 is the view model and 16 is a
     * full refresh. The starting value of -1 reads as all bits set until invalidateAll replaces
     * it.
     */
    public long mDirtyFlags = -1;

    static {
        sViewIds.put(2131362046, 4);
        sViewIds.put(2131363034, 5);
        sViewIds.put(2131362784, 6);
        sViewIds.put(2131362227, 7);
    }

    public ThemeOptionBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, sViewIds));
    }

    private ThemeOptionBinding(DataBindingComponent component, View root, Object[] objArr) {
        super(component, root, (ShapeableImageView) objArr[1], (RadioButton) objArr[7], (TextView) objArr[2], (RadioButton) objArr[6], (RadioGroup) objArr[5]);
        LinearLayout layout = (LinearLayout) objArr[4];
        this.avatarImage.setTag(null);
        this.nameLabel.setTag(null);
        ((FrameLayout) objArr[0]).setTag(null);
        this.mCaption = (TextView) objArr[3];
        this.mCaption.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings fill every view.
        invalidateAll();
    }

    @Override
    public final void setViewModel(OrderViewState orderViewState) {
        this.viewModel = orderViewState;
        synchronized (this) {
            // Bit 8 is in all three masks used in executeBindings, so a new view model refreshes
            // all three views.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Reading and clearing under the same lock as o means a change flagged during binding
            // is not lost; its bit stays set for the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OrderViewState orderViewState = this.viewModel;
        ObservableInt observableInt = null;
        String str = null;
        int i;
        String str2;
        // 31 covers all five bits. Each mask below is one field bit plus 8 and 16; for example, 25
        // is 16 + 8 + 1.
        if ((31 & j) != 0) {
            if ((j & 25) != 0) {
                ObservableField observableField = orderViewState != null ? orderViewState.title : null;
                // Registering the field in slot 0 routes its change callbacks to o with i equal to
                // 0, which sets bit 1. If the view model or the field is null, the value stays
                // null.
                updateRegistration(0, observableField);
                if (observableField != null) {
                    str = (String) observableField.get();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            if ((j & 26) != 0) {
                ObservableField observableField2 = orderViewState != null ? orderViewState.errorMessage : null;
                updateRegistration(1, observableField2);
                if (observableField2 != null) {
                    str2 = (String) observableField2.get();
                } else {
                    str2 = null;
                }
            } else {
                str2 = null;
            }
            if ((j & 28) != 0) {
                if (orderViewState != null) {
                    observableInt = orderViewState.errorMessageRes;
                }
                updateRegistration(2, observableInt);
                if (observableInt != null) {
                    // With no view model or field, i stays 0 and is still passed to setTextRes.
                    i = observableInt.get();
                } else {
                    i = 0;
                }
            } else {
                i = 0;
            }
        } else {
            str2 = null;
            i = 0;
        }
        // Worked example: if only errorMessage changed, j is 2. Then 2 & 25 and 2 & 28 are both 0,
        // while 2 & 26 is 2, so only nameLabel is rewritten.
        if ((25 & j) != 0) {
            ImageAdapter.loadImage(this.avatarImage, str);
        }
        if ((26 & j) != 0) {
            TextViewAdapter.setText(this.nameLabel, str2);
        }
        if ((j & 28) != 0) {
            TextResAdapter.setTextRes(this.mCaption, i);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 16 alone satisfies every mask.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean o(int i, int i2, Observable observable) {
        // i is the registration slot from executeBindings and i2 is the changed property id. Only
        // id 0 on slots 0 to 2 sets a bit and returns true; anything else returns false and leaves
        // the flags unchanged.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return false;
                }
                ObservableInt observableInt = (ObservableInt) observable;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            } else {
                ObservableField observableField = (ObservableField) observable;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
        } else {
            ObservableField observableField = (ObservableField) observable;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean z;
        // Only variable id 2 is accepted, the same id that setViewModel passes to
        // notifyPropertyChanged.
        if (2 == i) {
            setViewModel((OrderViewState) obj);
            z = true;
        } else {
            z = false;
        }
        return z;
    }
}
