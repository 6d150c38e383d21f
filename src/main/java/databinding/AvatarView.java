package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the order panel's address bar (item_addressview_holder_order_options_address), the
 * layout fragment_panel_simple_review includes: it has no variables. address2.AddressViewHolder and
 * SimplePanelReviewFragment fill its views: the origin and destination texts, the porch label,
 * the add-stop icon, the stops chain and the card that opens the stops popup. HomeScreenBinding
 * holds it as the included binding, and SimplePanelReviewFragment finds it again from its root.
 * The views sit at the slots the first commit's address-view mapper gives them (4..10 of 11).
 */
public class AvatarView extends ViewDataBinding {

    /** The origin address text. */
    public final TextView subtitleView;

    /** The first destination's text. */
    public final TextView priceView;

    public final TextView porchView;

    /** The add-stop icon. */
    public final AppCompatImageView titleView;

    /** The card that opens the stops popup. */
    public final View detailsView;

    /** The chain of stops. */
    public final ViewGroup actionButton;

    public final View contentLayout;

    public AvatarView(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, null));
    }

    private AvatarView(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        subtitleView = (TextView) bindings[4];
        priceView = (TextView) bindings[5];
        porchView = (TextView) bindings[6];
        titleView = (AppCompatImageView) bindings[7];
        detailsView = (View) bindings[8];
        actionButton = (ViewGroup) bindings[9];
        contentLayout = (View) bindings[10];
        ((View) bindings[0]).setTag(null);
        for (int i = 4; i <= 10; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
