package app.tariff;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvorix.taxiritm.R;

import tariffmodel.TariffParam;

import java.util.List;

/**
 * Lists the params under a tariff's sections (TariffListAdapter's expandedItems), one row each.
 */
public final class ListItemsAdapter extends RecyclerView.Adapter<ListItemsAdapter.ParamViewHolder> {

    public final List<TariffParam> items;
    public final LayoutInflater inflater;

    public ListItemsAdapter(Context context, List<TariffParam> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ParamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ParamViewHolder(inflater.inflate(R.layout.item_tariff_param, parent, false));
    }

    @Override
    public void onBindViewHolder(ParamViewHolder holder, int position) {
        TariffParam param = items.get(position);
        holder.title.setText(param.left);
        holder.value.setText(param.right);
    }

    public static final class ParamViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView value;

        public ParamViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_title);
            value = itemView.findViewById(R.id.param_value);
        }
    }
}
