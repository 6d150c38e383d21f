/*
 * RecyclerView holder whose layout reads observable fields placed into the binding as its state.
 * bind copies an AddressItem's title, text, icon and kind into those fields, and the binding then
 * updates the views without further calls.
 */
package app.order.binding;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import com.privatix.taxiritm.ui.order.make.content.chooseaddress.ChooseAddressContent;

import app.ui.binding2.ItemBaseBinding;

public final class AddressViewHolder extends RecyclerView.ViewHolder {

    public static final class ObservableFields {
        public final ObservableField<String> primaryText = new ObservableField<>();
        public final ObservableField<String> secondaryText = new ObservableField<>();
        public final ObservableInt iconResource = new ObservableInt();
        public final ObservableField<ChooseAddressContent.AddressKind> addressType = new ObservableField<>();
        public final ObservableInt visibility = new ObservableInt();
    }

    public final ObservableFields fields = new ObservableFields();

    public AddressViewHolder(ItemBaseBinding binding) {
        super(binding.getRoot());
        binding.setState(fields);
    }

    public void bind(AddressItem item, boolean isLast) {
        fields.primaryText.set(item.getTitle());
        fields.secondaryText.set(item.getText());
        fields.iconResource.set(item.getIconResource());
        fields.addressType.set(item.getKind());
        // Only the last item's element is shown; the others become INVISIBLE and keep their layout
        // space.
        fields.visibility.set(isLast ? View.VISIBLE : View.INVISIBLE);
    }
}
