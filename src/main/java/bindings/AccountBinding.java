package bindings;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.privatix.taxiritm.R;

import profile.AccountViewModel;

/**
 * Data binding of layout fragment_account (the personal area's cards tab): the cards list and a
 * footer whose button attaches a card. The view model is kept for the screen; the layout binds no
 * expression to it.
 */
public final class AccountBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final Footer footer;

    public AccountViewModel viewModel;

    public AccountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.list = ViewBindings.findChildViewById(root, R.id.account_list);
        this.footer = new Footer(ViewBindings.findChildViewById(root, R.id.account_attach_card));
        setRootTag(root);
    }

    public void setViewModel(AccountViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /** The list's footer: the button that attaches a card. */
    public static final class Footer {
        @NonNull
        public final Button button;

        Footer(@NonNull Button button) {
            this.button = button;
        }
    }
}
