/*
 * Declares a data-bound row of three text views for a bonus history entry, plus the entry that
 * fills them. The concrete subclass implements setBonus and writes the texts during its binding
 * pass. inflate() creates the row from its layout and hands back whatever binding the data binding
 * library maps to that layout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;

import com.privatix.taxiritm.data.domain.models.bonuses.BonusHistory;

public abstract class BonusItemBinding2 extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public BonusHistory bonus;
    public final TextView amountView;
    public final TextView descriptionView;
    public final TextView titleView;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * The 0 passed up is the local field count, so this row registers no observable fields.
     */
    public BonusItemBinding2(final Object bindingComponent, final View root,
                             final TextView amountView,
                             final TextView descriptionView,
                             final TextView titleView) {
        super(bindingComponent, root, 0);
        this.amountView = amountView;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
    }

    public abstract void setBonus(BonusHistory bonus);

    /** Inflates a bonus history row (item_bonus_history) into its binding. */
    public static BonusItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_bonus_history, parent, attachToParent);
    }
}
