/*
 * Abstract data binding for a layout whose LinearLayout holds eight included DriverInfoBaseBinding
 * rows, bound to an AccountViewModel by a concrete subclass through setViewModel. The base only
 * stores the child bindings and the layout, and forwards d to notifyPropertyChanged.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import profile.AccountViewModel;

public abstract class SheetBinding extends ViewDataBinding {

    public final DriverInfoBaseBinding firstOption;
    public final DriverInfoBaseBinding secondOption;
    public final DriverInfoBaseBinding thirdOption;
    public final DriverInfoBaseBinding fourthOption;
    public final DriverInfoBaseBinding fifthOption;
    public final DriverInfoBaseBinding sixthOption;
    public final DriverInfoBaseBinding seventhOption;
    public final DriverInfoBaseBinding eighthOption;
    public final LinearLayout optionsLayout;
    public AccountViewModel viewModel;
    /** The view model as the concrete binding stores and reads it. */
    public AccountViewModel mViewModel;
    /** The root view, under the name the concrete binding reads it by. */
    public final View e = getRoot();

    /**
     * Field initializers, e among them, run after super(...) returns, so getRoot() there already
     * yields root.
     */
    public SheetBinding(Object bindingComponent, View root, DriverInfoBaseBinding firstOption, DriverInfoBaseBinding secondOption, DriverInfoBaseBinding thirdOption, DriverInfoBaseBinding fourthOption, DriverInfoBaseBinding fifthOption, DriverInfoBaseBinding sixthOption, DriverInfoBaseBinding seventhOption, DriverInfoBaseBinding eighthOption, LinearLayout optionsLayout) {
        // Reserves 17 observable local fields for the subclass; any local field id it registers
        // must be below 17.
        super(bindingComponent, root, 17);
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.fourthOption = fourthOption;
        this.fifthOption = fifthOption;
        this.sixthOption = sixthOption;
        this.seventhOption = seventhOption;
        this.eighthOption = eighthOption;
        this.optionsLayout = optionsLayout;
    }

    /**
     * Implemented by the concrete binding; this base class never calls it.
     */
    public abstract void setViewModel(AccountViewModel viewModel);

    /** notifyPropertyChanged under the name the concrete binding calls. */
    public final void d(int fieldId) {
        notifyPropertyChanged(fieldId);
    }
}
