package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.privatix.taxiritm.data.domain.models.bonuses.BonusHistory;

/**
 * Abstract holder for a bonus row's three text views. BonusItemBindingImpl fills the title and
 * description from bonus.
 */
public abstract class BonusItemBinding2 extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public BonusHistory bonus;
    public final TextView amountView;
    public final TextView descriptionView;
    public final TextView titleView;

    static {
        DEFAULT_FLAGS = 0;
    }

    public BonusItemBinding2(final Object bindingComponent, final View root,
                             final TextView amountView,
                             final TextView descriptionView,
                             final TextView titleView) {
        super(bindingComponent, root, 0);
        this.amountView = amountView;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
    }

    /**
     * BonusItemBindingImpl accepts null here and then clears both texts.
     */
    public abstract void setBonus(BonusHistory bonus);
}
