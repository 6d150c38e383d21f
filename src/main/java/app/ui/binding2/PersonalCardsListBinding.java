package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the placeholder_cards layout's binding: the add-card button in a vertical root layout,
 * with no observed fields.
 */
public abstract class PersonalCardsListBinding extends ViewDataBinding {

    public final Button addCardButton;

    public final LinearLayout rootLayout;

    public PersonalCardsListBinding(Object bindingComponent, View root, Button addCardButton, LinearLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.addCardButton = addCardButton;
        this.rootLayout = rootLayout;
    }
}
