/*
 * Binds a row to an observable state: an indicator's visibility, primary and secondary texts, and
 * an icon loaded from a resource id, each taken from one observable field of the state. setState
 * or a change in any field sets a bit in dirtyFlags and schedules a rebind. executeBindings then
 * re-registers each changed field so later changes are seen, and updates only the views whose bits
 * were set. invalidateAll, called when the binding is built, forces the first full pass.
 */
package app.ui.binding2;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.order.binding.AddressViewHolder;

public final class ServiceStatusBinding extends ItemBaseBinding {
    // Bits 0x1-0x8: observable fields of the state, 0x10: state itself, 0x20: full rebind.
    public long dirtyFlags = -1L;
    public final AppCompatImageView iconView;
    public final AppCompatTextView primaryTextView;
    public final AppCompatTextView secondaryTextView;
    public final View indicatorView;

    /**
     * The state is stored before bit 0x10 is set under the lock, so an executeBindings() that takes the lock
     * afterwards sees the new state. Null is accepted.
     */
    @Override
    public final void setState(AddressViewHolder.ObservableFields newState) {
        this.mState = newState;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    /**
     * Copies and clears the flags under the lock, then works only from the copy. Bits set by onFieldChange()
     * or setState during the pass stay set for the next pass. A null state binds as if every field
     * were null.
     */
    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final AddressViewHolder.ObservableFields state = this.mState;
        // 0x3F covers all six bits; with none of them set, the pass touches no view and registers
        // nothing.
        if ((dirty & 0x3FL) != 0L) {
            int visibility = 0;
            // 0x31 combines the visibility field bit 0x1 with the state bit 0x10 and the
            // full-rebind bit 0x20; the texts and the icon use 0x32, 0x34 and 0x38 the same way.
            if ((dirty & 0x31L) != 0L) {
                final ObservableInt visibilityField = state != null ? state.visibility : null;
                // Registering under local id 0 moves the listener from a previous state's field to
                // this one, or drops it when the field is null, so onFieldChange case 0 fires only
                // for the current field.
                updateRegistration(0, visibilityField);
                if (visibilityField != null) {
                    // A missing state or field leaves visibility at 0, which is View.VISIBLE.
                    visibility = visibilityField.get();
                }
            } else {
                visibility = 0;
            }

            String primaryText = null;

            if ((dirty & 0x32L) != 0L) {
                final ObservableField primaryField = state != null ? state.primaryText : null;
                updateRegistration(1, primaryField);
                if (primaryField != null) {
                    // This is an unchecked cast: a non-String value in the field throws
                    // ClassCastException.
                    primaryText = (String) primaryField.get();
                }
            }

            String secondaryText = null;
            int secondaryVisibility = 0;
            if ((dirty & 0x34L) != 0L) {
                final ObservableField secondaryField = state != null ? state.secondaryText : null;
                updateRegistration(2, secondaryField);
                if (secondaryField != null) {
                    secondaryText = (String) secondaryField.get();
                }

                // Example: a secondary text of null or "" gives secondaryMissing true and
                // visibility 8 (View.GONE), while "Suite 4" keeps 0.
                final boolean secondaryMissing = TextUtils.isEmpty(secondaryText);
                if ((dirty & 0x34L) != 0L) {
                    dirty |= secondaryMissing ? 0x80L : 0x40L;
                }
                if (secondaryMissing) {
                    secondaryVisibility = 8;
                }
            }

            int iconRes = 0;
            if ((dirty & 0x38L) != 0L) {
                final ObservableInt iconField = state != null ? state.iconResource : null;
                updateRegistration(3, iconField);
                if (iconField != null) {
                    iconRes = iconField.get();
                }
            }

            if ((dirty & 0x38L) != 0L) {
                // A zero resource id leaves the current drawable in place rather than clearing it.
                if (iconRes != 0) {
                    final var resources = iconView.getResources();
                    // Resolves against the view's theme so that themed attributes apply; an id
                    // with no drawable resource throws Resources.NotFoundException.
                    Drawable drawable = ResourcesCompat.getDrawable(
                            resources,
                            iconRes,
                            iconView.getContext().getTheme()
                    );
                    iconView.setImageDrawable(drawable);
                }
            }

            // Writes come after all reads, and each happens only under its own mask; for example,
            // dirty 0x4 updates only the secondary text and its visibility.
            if ((dirty & 0x32L) != 0L) {
                TextViewBindingAdapter.setText(primaryTextView, primaryText);
            }

            if ((dirty & 0x34L) != 0L) {
                TextViewBindingAdapter.setText(secondaryTextView, secondaryText);
                // Visibility is set every time the text is, so a text that becomes empty hides the
                // view and a text that becomes non-empty shows it again.
                secondaryTextView.setVisibility(secondaryVisibility);
            }

            if ((dirty & 0x31L) != 0L) {
                indicatorView.setVisibility(visibility);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Sets only 0x20, which every mask in executeBindings() contains, so the next pass rebinds all four views.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Local field ids 0-3 match the ids used with A() in executeBindings() and set bits 0x1-0x8. Only fieldId 0
     * marks a change. Any other fieldId, or an unknown local field, returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean changed = false;
        ObservableInt intField;
        ObservableField textField;
        switch (localFieldId) {
            case 0:
                intField = (ObservableInt) observable;
                // fieldId 0 is what a plain set() on ObservableInt or ObservableField reports,
                // since it notifies a change of the whole observable.
                if (fieldId == 0) {
                    synchronized (this) {
                        // OR-ing keeps the bits of other fields pending until the next pass.
                        this.dirtyFlags = dirtyFlags | 1;
                    }
                    changed = true;
                }
                return changed;
            case 1:
                textField = (ObservableField) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags = dirtyFlags | 2;
                    }
                    changed = true;
                }
                return changed;
            case 2:
                textField = (ObservableField) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags = dirtyFlags | 4;
                    }
                    changed = true;
                }
                return changed;
            case 3:
                intField = (ObservableInt) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags = dirtyFlags | 8;
                    }
                    changed = true;
                }
                return changed;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Id 2 is the state and matches the id that setState notifies; any other id returns false.
        if (2 == variableId) {
            this.setState(((AddressViewHolder.ObservableFields) value));
            return handled;
        } else {
            handled = false;
            return handled;
        }
    }

    public ServiceStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // With no id map, mapBindings collects the five tagged views: slot 0 the frame root, and
        // slots 1 to 4 the icon, the two texts and the indicator.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private ServiceStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field slots, one for each observable registered in executeBindings.
        super(root, 4, bindingComponent);
        ((FrameLayout) bindings[0]).setTag(null);
        this.iconView = (AppCompatImageView) bindings[1];
        this.iconView.setTag(null);
        this.primaryTextView = (AppCompatTextView) bindings[2];
        this.primaryTextView.setTag(null);
        this.secondaryTextView = (AppCompatTextView) bindings[3];
        this.secondaryTextView.setTag(null);
        this.indicatorView = (View) bindings[4];
        this.indicatorView.setTag(null);
        // Stores this binding on the root so it can be looked up from that view later.
        this.setRootTag(root);
        // Runs last, once every view field is assigned, because the pass it schedules writes to
        // those views.
        this.invalidateAll();
    }
}
