/*
 * Fills eight included profile rows and a container with values from an AccountViewModel.
 * setViewModel(), invalidateAll() and onFieldChange() only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings() takes the bits, re-registers observers on the fields whose masks
 * match, reads them, chooses placeholder text or icons, writes the rows and then calls each child
 * binding. The child bindings receive the same lifecycle owner, and their pending state counts
 * toward hasPendingBindings().
 */
package app.ui.binding2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import profile.AccountViewModel;
import drawables.DrawableLoader;

/**
 * Binds eight profile option rows and their container to an AccountViewModel. Dirty bits 0x1
 * through 0x10000 map one to one onto local field ids (bit 1<<id). 0x20000 marks a new view model
 * and 0x40000 marks a full rebind requested by invalidateAll().
 */
public final class ProfileDetailsBinding extends SheetBinding {
    /**
     * Sized 9 for the root plus eight view_profile_field includes, which sit at view indexes 1
     * through 8 under index 0.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    /**
     * Guarded by this object's lock in every method that reads or writes it.
     */
    public long mDirtyFlags;

    static {
        sIncludes.setIncludes(0,
            new String[] {"view_profile_field", "view_profile_field", "view_profile_field", "view_profile_field", "view_profile_field", "view_profile_field", "view_profile_field", "view_profile_field"},
            new int[] {1, 2, 3, 4, 5, 6, 7, 8},
            new int[] {app.R.layout.view_profile_field,
                app.R.layout.view_profile_field,
                app.R.layout.view_profile_field,
                app.R.layout.view_profile_field,
                app.R.layout.view_profile_field,
                app.R.layout.view_profile_field,
                app.R.layout.view_profile_field,
                app.R.layout.view_profile_field});
    }

    /**
     * The eight option bindings and the container go straight to SheetBinding; this constructor
     * sets no dirty bit itself.
     */
    public ProfileDetailsBinding(Object bindingComponent, View root,
                DriverInfoBaseBinding firstOption, DriverInfoBaseBinding secondOption, DriverInfoBaseBinding thirdOption,
                DriverInfoBaseBinding fourthOption, DriverInfoBaseBinding fifthOption, DriverInfoBaseBinding sixthOption,
                DriverInfoBaseBinding seventhOption, DriverInfoBaseBinding eighthOption, LinearLayout optionsLayout) {
        super(bindingComponent, root, firstOption, secondOption, thirdOption,
                fourthOption, fifthOption, sixthOption, seventhOption, eighthOption, optionsLayout);
    }

    /**
     * The view model reference is stored outside the lock, and only the dirty bit is written under
     * it. Setting 0x20000 makes every per-field mask in executeBindings() match, so all eight rows re-read their
     * values.
     */
    @Override
    public final void setViewModel(AccountViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20000L;
        }
        d(2);
        requestRebind();
    }

    /**
     * Recomputes only what the dirty bits call for. Each per-field mask combines that field's own
     * bit with 0x20000 and 0x40000. For example, 0x60004 re-reads the third value when field 2
     * changes, when the view model is replaced, or after invalidateAll() ran.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits in one locked step means a change that arrives while executeBindings()
        // runs lands in mDirtyFlags for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once after the bits are taken; every branch below uses this copy, so a null view
        // model gives null fields and null or false values throughout.
        AccountViewModel viewModel = mViewModel;
        // Initialized here because the branches that skip the first and fourth rows, and the outer
        // else, do not assign them, yet both are read after the outer if.
        boolean firstEmpty = false;
        boolean fourthEmpty = false;
        String thirdValue;
        String firstValue;
        String seventhValue;
        boolean seventhEmpty;
        Drawable sixthIcon;
        String secondValue;
        boolean secondEmpty;
        String eighthValue;
        Drawable fifthIcon;
        String fifthValue;
        String fourthValue;
        int optionsVisibility;
        // 0x77a2c is the union of every per-field mask below: bits 2, 3, 5, 9, 11, 12, 13, 14 and
        // 16 plus 0x20000 and 0x40000. When none of them is set, all values take their defaults in
        // the else branch.
        if ((0x77a2cL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x60004L) != 0L) {
                androidx.databinding.ObservableField thirdField;
                if (viewModel != null) {
                    thirdField = viewModel.thirdOptionValue;
                } else {
                    thirdField = null;
                }
                // The 2 here is the same number whose case in onFieldChange() sets 0x4, the field bit in this
                // block's mask.
                updateRegistration(2, thirdField);
                // A null field, as with a missing view model, yields a null value rather than an
                // exception; every row below follows this pattern.
                if (thirdField != null) {
                    thirdValue = (String) thirdField.get();
                } else {
                    thirdValue = null;
                }
            } else {
                thirdValue = null;
            }
            // Field bit 0x8 is local id 3, registered below; the value read is also tested for
            // emptiness so a placeholder can replace it after the outer if.
            long firstMask = dirtyFlags & 0x60008L;
            if (firstMask != 0L) {
                androidx.databinding.ObservableField firstField;
                if (viewModel != null) {
                    firstField = viewModel.firstOptionValue;
                } else {
                    firstField = null;
                }
                updateRegistration(3, firstField);
                if (firstField != null) {
                    firstValue = (String) firstField.get();
                } else {
                    firstValue = null;
                }
                // TextUtils.isEmpty treats both null and "" as empty, so a missing view model also
                // leads to the placeholder.
                firstEmpty = TextUtils.isEmpty(firstValue);
                if (firstMask != 0L) {
                    dirtyFlags |= firstEmpty ? 1048576L : 524288L;
                }
            } else {
                firstValue = null;
            }
            // Seventh row: local id 5, bit 0x20, with the same read-and-test-empty pattern as the
            // first row.
            long seventhMask = dirtyFlags & 0x60020L;
            if (seventhMask != 0L) {
                androidx.databinding.ObservableField seventhField;
                if (viewModel != null) {
                    seventhField = viewModel.seventhOptionValue;
                } else {
                    seventhField = null;
                }
                updateRegistration(5, seventhField);
                if (seventhField != null) {
                    seventhValue = (String) seventhField.get();
                } else {
                    seventhValue = null;
                }
                seventhEmpty = TextUtils.isEmpty(seventhValue);
                if (seventhMask != 0L) {
                    dirtyFlags |= seventhEmpty ? 17179869184L : 8589934592L;
                }
            } else {
                seventhEmpty = false;
                seventhValue = null;
            }
            // The sixth row takes no text from the model; its active flag only picks between two
            // drawables, while its value is the fixed string set on a full rebind.
            long sixthMask = dirtyFlags & 0x60200L;
            if (sixthMask != 0L) {
                androidx.databinding.ObservableBoolean sixthField;
                if (viewModel != null) {
                    sixthField = viewModel.sixthOptionActive;
                } else {
                    sixthField = null;
                }
                updateRegistration(9, sixthField);
                boolean active;
                if (sixthField != null) {
                    active = sixthField.get();
                } else {
                    // A missing field counts as inactive, so the inactive drawable is loaded.
                    active = false;
                }
                if (sixthMask != 0L) {
                    dirtyFlags |= active ? 4294967296L : 2147483648L;
                }
                Context context;
                int iconRes;
                if (active) {
                    context = e.getContext();
                    iconRes = 2131231150;
                } else {
                    context = e.getContext();
                    iconRes = 2131231164;
                }
                // The drawable is loaded on every pass whose mask matches, even when the active
                // flag has not changed.
                sixthIcon = DrawableLoader.loadDrawable(context, iconRes);
            } else {
                sixthIcon = null;
            }
            // Second row: local id 11, bit 0x800, again with an emptiness test for the
            // placeholder.
            long secondMask = dirtyFlags & 0x60800L;
            if (secondMask != 0L) {
                androidx.databinding.ObservableField secondField;
                if (viewModel != null) {
                    secondField = viewModel.secondOptionValue;
                } else {
                    secondField = null;
                }
                updateRegistration(11, secondField);
                if (secondField != null) {
                    secondValue = (String) secondField.get();
                } else {
                    secondValue = null;
                }
                secondEmpty = TextUtils.isEmpty(secondValue);
                if (secondMask != 0L) {
                    dirtyFlags |= secondEmpty ? 67108864L : 33554432L;
                }
            } else {
                secondEmpty = false;
                secondValue = null;
            }
            // Eighth row: local id 12, bit 0x1000; its value is used as read, with no emptiness
            // test and so no placeholder.
            if ((dirtyFlags & 0x61000L) != 0L) {
                androidx.databinding.ObservableField eighthField;
                if (viewModel != null) {
                    eighthField = viewModel.eighthOptionValue;
                } else {
                    eighthField = null;
                }
                updateRegistration(12, eighthField);
                if (eighthField != null) {
                    eighthValue = (String) eighthField.get();
                } else {
                    eighthValue = null;
                }
            } else {
                eighthValue = null;
            }
            // The optionsHidden flag, local id 13, drives only the container's visibility.
            long optionsMask = dirtyFlags & 0x62000L;
            if (optionsMask != 0L) {
                androidx.databinding.ObservableBoolean hiddenField;
                if (viewModel != null) {
                    hiddenField = viewModel.optionsHidden;
                } else {
                    hiddenField = null;
                }
                updateRegistration(13, hiddenField);
                boolean hidden;
                if (hiddenField != null) {
                    hidden = hiddenField.get();
                } else {
                    hidden = false;
                }
                if (optionsMask != 0L) {
                    dirtyFlags |= hidden ? 268435456L : 134217728L;
                }
                // 8 and 0 are View.GONE and View.VISIBLE, so hidden true collapses the container
                // and a missing field keeps it shown.
                if (hidden) {
                    optionsVisibility = 8;
                } else {
                    optionsVisibility = 0;
                }
            } else {
                optionsVisibility = 0;
            }
            // Fifth row: local id 14, bit 0x4000. Unlike the text rows its value is not read from
            // the model; the active flag picks both a drawable and one of two string resources.
            long fifthMask = dirtyFlags & 0x64000L;
            if (fifthMask != 0L) {
                androidx.databinding.ObservableBoolean fifthField;
                if (viewModel != null) {
                    fifthField = viewModel.fifthOptionActive;
                } else {
                    fifthField = null;
                }
                updateRegistration(14, fifthField);
                boolean active;
                if (fifthField != null) {
                    active = fifthField.get();
                } else {
                    active = false;
                }
                if (fifthMask != 0L) {
                    dirtyFlags |= active ? 20971520L : 10485760L;
                }
                Context context;
                int iconRes;
                if (active) {
                    context = e.getContext();
                    iconRes = 2131231133;
                } else {
                    context = e.getContext();
                    iconRes = 2131231134;
                }
                fifthIcon = DrawableLoader.loadDrawable(context, iconRes);
                Resources resources;
                int textRes;
                if (active) {
                    resources = e.getResources();
                    textRes = 2132017858;
                } else {
                    resources = e.getResources();
                    textRes = 2132017857;
                }
                fifthValue = resources.getString(textRes);
            } else {
                fifthValue = null;
                fifthIcon = null;
            }
            // Fourth row: local id 16, bit 0x10000, giving mask 0x70000 together with the two
            // shared bits.
            long fourthMask = dirtyFlags & 0x70000L;
            if (fourthMask != 0L) {
                androidx.databinding.ObservableField fourthField;
                if (viewModel != null) {
                    fourthField = viewModel.fourthOptionValue;
                } else {
                    fourthField = null;
                }
                updateRegistration(16, fourthField);
                if (fourthField != null) {
                    fourthValue = (String) fourthField.get();
                } else {
                    fourthValue = null;
                }
                fourthEmpty = TextUtils.isEmpty(fourthValue);
                if (fourthMask != 0L) {
                    dirtyFlags |= fourthEmpty ? 1073741824L : 536870912L;
                }
            } else {
                fourthValue = null;
            }
        } else {
            // Reached when no field bit and neither shared bit is set, for instance when only a
            // child row's bit such as 0x1 or 0x10 is pending; then nothing below is written apart
            // from the child calls.
            seventhEmpty = false;
            secondEmpty = false;
            optionsVisibility = 0;
            fourthValue = null;
            fifthValue = null;
            fifthIcon = null;
            thirdValue = null;
            sixthIcon = null;
            firstValue = null;
            seventhValue = null;
            eighthValue = null;
            secondValue = null;
        }
        // empty values are shown with a placeholder text
        long firstMask = dirtyFlags & 0x60008L;
        // Example: with 0x20000 set and firstOptionValue null, firstEmpty is true and the first
        // row gets the placeholder string; with "abc" the read text is kept.
        if (firstMask != 0L) {
            if (firstEmpty) {
                firstValue = e.getResources().getString(2132017747);
            }
        } else {
            firstValue = null;
        }
        // The second row follows the same rule as the first.
        long secondMask = dirtyFlags & 0x60800L;
        if (secondMask != 0L) {
            if (secondEmpty) {
                secondValue = e.getResources().getString(2132017747);
            }
        } else {
            secondValue = null;
        }
        long fourthMask = dirtyFlags & 0x70000L;
        // Fourth and seventh rows use one expression each: null when the mask is clear, the
        // placeholder when empty, otherwise the read value.
        String fourthText = fourthMask != 0L ? fourthEmpty ? e.getResources().getString(2132017747) : fourthValue : null;
        long seventhMask = dirtyFlags & 0x60020L;
        String seventhText = seventhMask != 0L ? seventhEmpty ? e.getResources().getString(2132017747) : seventhValue : null;
        // Titles, static icons and the sixth row's fixed value are set only when 0x40000 is
        // present, that is after invalidateAll(). A new view model alone does not redo them. Fifth and sixth
        // row icons come from the flag-driven blocks instead.
        if ((0x40000L & dirtyFlags) != 0L) {
            firstOption.setTitle(e.getResources().getString(2132017310));
            firstOption.setIcon(DrawableLoader.loadDrawable(e.getContext(), 2131231294));
            secondOption.setTitle(e.getResources().getString(2132017470));
            secondOption.setIcon(DrawableLoader.loadDrawable(e.getContext(), 2131231296));
            thirdOption.setTitle(e.getResources().getString(2132017574));
            thirdOption.setIcon(DrawableLoader.loadDrawable(e.getContext(), 2131231182));
            fourthOption.setTitle(e.getResources().getString(2132017734));
            fourthOption.setIcon(DrawableLoader.loadDrawable(e.getContext(), 2131231299));
            // The fifth row gets only a title here; its icon and value depend on
            // fifthOptionActive.
            fifthOption.setTitle(e.getResources().getString(2132017850));
            sixthOption.setTitle(e.getResources().getString(2132017851));
            sixthOption.setValue(e.getResources().getString(2132017859));
            seventhOption.setTitle(e.getResources().getString(2132017922));
            seventhOption.setIcon(DrawableLoader.loadDrawable(e.getContext(), 2131231300));
            eighthOption.setTitle(e.getResources().getString(2132017908));
            eighthOption.setIcon(DrawableLoader.loadDrawable(e.getContext(), 2131231176));
        }
        // Each setter is guarded by the same mask that produced its value, so a row whose bits are
        // clear is not written at all in that pass.
        if (firstMask != 0L) {
            firstOption.setValue(firstValue);
        }
        if (secondMask != 0L) {
            secondOption.setValue(secondValue);
        }
        // The third row's value, like the eighth's, is passed to setValue as read, without
        // placeholder substitution.
        if ((dirtyFlags & 0x60004L) != 0L) {
            thirdOption.setValue(thirdValue);
        }
        if (fourthMask != 0L) {
            fourthOption.setValue(fourthText);
        }
        // The fifth row's icon and text both come from its active flag, so in this method they are
        // written together.
        if ((0x64000L & dirtyFlags) != 0L) {
            fifthOption.setIcon(fifthIcon);
            fifthOption.setValue(fifthValue);
        }
        // Only the icon; the sixth row's value is the fixed string from the 0x40000 block.
        if ((dirtyFlags & 0x60200L) != 0L) {
            sixthOption.setIcon(sixthIcon);
        }
        if (seventhMask != 0L) {
            seventhOption.setValue(seventhText);
        }
        if ((0x61000L & dirtyFlags) != 0L) {
            eighthOption.setValue(eighthValue);
        }
        // Same 0x62000 mask that computed optionsVisibility, so the default 0 is never applied on
        // its own.
        if ((dirtyFlags & 0x62000L) != 0L) {
            optionsLayout.setVisibility(optionsVisibility);
        }
        // Each of the eight included bindings is called on every pass, whatever bits were set, and
        // after this binding's own setters.
        fourthOption.g();
        seventhOption.g();
        secondOption.g();
        firstOption.g();
        eighthOption.g();
        thirdOption.g();
        fifthOption.g();
        sixthOption.g();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The own bits are checked first under the lock; the children are queried outside it, and
        // the first that answers true ends the search.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (fourthOption.i()) {
            return true;
        }
        if (seventhOption.i()) {
            return true;
        }
        if (secondOption.i()) {
            return true;
        }
        if (firstOption.i()) {
            return true;
        }
        if (eighthOption.i()) {
            return true;
        }
        if (thirdOption.i()) {
            return true;
        }
        if (fifthOption.i()) {
            return true;
        }
        if (sixthOption.i()) {
            return true;
        }
        return false;
    }

    /**
     * Overwrites rather than ORs. The flags become exactly 0x40000, which matches every mask in
     * executeBindings(). Each child is reset the same way before requestRebind().
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 262144 is 0x40000; any pending field bits are dropped, which costs nothing because
            // 0x40000 already re-reads every field.
            mDirtyFlags = 262144L;
        }
        fourthOption.l();
        seventhOption.l();
        secondOption.l();
        firstOption.l();
        eighthOption.l();
        thirdOption.l();
        fifthOption.l();
        sixthOption.l();
        requestRebind();
    }

    /**
     * Each localFieldId n sets bit 1<<n, and only fieldId 0 counts as a change. Ids above 16
     * return false. Cases 0, 1, 4, 6, 7, 8, 10 and 15 cast to a child binding. Their bits are in
     * no mask executeBindings() tests, so they only make hasPendingBindings() report pending work.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Starts true; a case turns it false only when fieldId is not 0.
        boolean changed = true;
        switch (localFieldId) {
            case 0:
                {
                    DriverInfoBaseBinding option = (DriverInfoBaseBinding) observable;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 1L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 1:
                {
                    DriverInfoBaseBinding option = (DriverInfoBaseBinding) observable;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 2L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 2:
                {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) observable;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 4L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            // Local id 3 is firstOptionValue; 0x8 leads to mask 0x60008 and the placeholder check
            // for the first row.
            case 3:
                {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) observable;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 8L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 4:
                {
                    DriverInfoBaseBinding option = (DriverInfoBaseBinding) observable;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x10L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            // Local id 5 is seventhOptionValue; 0x20 selects mask 0x60020 for the seventh row.
            case 5:
                {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) observable;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x20L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 6:
                {
                    DriverInfoBaseBinding option = (DriverInfoBaseBinding) observable;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x40L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 7:
                {
                    DriverInfoBaseBinding option = (DriverInfoBaseBinding) observable;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x80L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 8:
                {
                    DriverInfoBaseBinding option = (DriverInfoBaseBinding) observable;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x100L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            // Local id 9 is sixthOptionActive; bit 0x200 selects mask 0x60200, so only the sixth
            // row's icon is redone.
            case 9:
                {
                    androidx.databinding.ObservableBoolean flag = (androidx.databinding.ObservableBoolean) observable;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x200L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 10:
                {
                    DriverInfoBaseBinding option = (DriverInfoBaseBinding) observable;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x400L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            // Local id 11 is secondOptionValue; 0x800 selects mask 0x60800 for the second row.
            case 11:
                {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) observable;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x800L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            // Local id 12 is eighthOptionValue; 0x1000 selects mask 0x61000, so only the eighth
            // row's value is rewritten.
            case 12:
                {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) observable;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x1000L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            // Local id 13 is optionsHidden; 0x2000 selects mask 0x62000, which touches only the
            // container's visibility.
            case 13:
                {
                    androidx.databinding.ObservableBoolean flag = (androidx.databinding.ObservableBoolean) observable;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x2000L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            // Local id 14 is fifthOptionActive; 0x4000 selects mask 0x64000, redoing the fifth
            // row's icon and text.
            case 14:
                {
                    androidx.databinding.ObservableBoolean flag = (androidx.databinding.ObservableBoolean) observable;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x4000L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 15:
                {
                    DriverInfoBaseBinding option = (DriverInfoBaseBinding) observable;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x8000L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            // Local id 16 is fourthOptionValue, the highest field bit; 0x10000 selects mask
            // 0x70000 for the fourth row.
            case 16:
                {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) observable;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x10000L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            // executeBindings() registers no id above 16, so such ids report no change.
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The base class is updated first, then the same owner is passed to each of the eight
        // included bindings.
        super.setLifecycleOwner(lifecycleOwner);
        fourthOption.r(lifecycleOwner);
        seventhOption.r(lifecycleOwner);
        secondOption.r(lifecycleOwner);
        firstOption.r(lifecycleOwner);
        eighthOption.r(lifecycleOwner);
        thirdOption.r(lifecycleOwner);
        fifthOption.r(lifecycleOwner);
        sixthOption.r(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Variable id 2 is the view model; any other id returns false.
        if (2 == variableId) {
            setViewModel((AccountViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
