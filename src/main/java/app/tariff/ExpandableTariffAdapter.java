/*
 * Shows a list of tariff groups as expandable headers, each with one row per param showing its
 * left and right text. Positions double as view types and stable ids, so every group and child row
 * gets its own type and id. Expanding and collapsing are throttled through one lastClickTime
 * shared by all groups.
 */
package app.tariff;

import tariffmodel.TariffGroup;
import tariffmodel.TariffParam;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvorix.taxiritm.R;

import java.util.ArrayList;
import java.util.List;

public final class ExpandableTariffAdapter extends AbstractExpandableItemAdapter<ExpandableTariffAdapter.GroupViewHolder, ExpandableTariffAdapter.ChildViewHolder> {

    public final List<TariffGroup> groups;
    public final LayoutInflater inflater;

    /**
     * Allows a group to be expanded or collapsed at most once per 700 ms.
     */
    @Override
    public boolean onCheckCanExpandOrCollapseGroup(GroupViewHolder groupViewHolder, int groupPosition, int x, int y, boolean expand) {
        return isClickAllowed();
    }

    @Override
    public int getGroupItemViewType(int groupPosition) {
        // Each group position is its own view type, so a group view is reused only for the same
        // position.
        return groupPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        // Packs the group and child positions into one number, e.g. group 2 child 3 gives 23; it
        // stays distinct only while each group has fewer than 10 children.
        return groupPosition * 10 + childPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Same packing as the child view type, computed in long; stable ids depend on it being
        // distinct.
        return groupPosition * 10L + childPosition;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    public ExpandableTariffAdapter(Context context, final ArrayList<TariffGroup> groups) {
        this.groups = groups;
        this.inflater = LayoutInflater.from(context);
        // Stable ids are required, because the expandable wrapper TariffListAdapter builds throws
        // for an adapter without them.
        setHasStableIds(true);
    }

    @Override
    public GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // attaches the row itself.
        View groupView = inflater.inflate(R.layout.item_tariff_option, parent, false);
        return new GroupViewHolder(groupView);
    }

    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View childView = inflater.inflate(R.layout.item_tariff_param, parent, false);
        return new ChildViewHolder(childView);
    }

    @Override
    public void onBindGroupViewHolder(GroupViewHolder holder, int groupPosition, int viewType) {
        holder.title.setText(groups.get(groupPosition).title);
    }

    @Override
    public void onBindChildViewHolder(ChildViewHolder holder, int groupPosition, int childPosition, int viewType) {
        TariffParam param = groups.get(groupPosition).items.get(childPosition);
        holder.title.setText(param.left);
        holder.value.setText(param.right);
    }

    @Override
    public int getChildCount(int groupPosition) {
        // Requires every group's items list to be non-null.
        return groups.get(groupPosition).items.size();
    }

    public static final class GroupViewHolder extends AbstractExpandableItemViewHolder {
        public final TextView title;
        public final View divider;
        public final ImageView icon;

        public GroupViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_title);
            divider = itemView.findViewById(R.id.group_divider);
            icon = itemView.findViewById(R.id.item_collapse_icon);
        }
    }

    public static final class ChildViewHolder extends AbstractExpandableItemViewHolder {
        public final TextView title;
        public final TextView value;

        public ChildViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_title);
            value = itemView.findViewById(R.id.param_value);
        }

    }

    /**
     * Time in millis of the last accepted expand or collapse, shared by all groups: tapping one
     * group and then another 300 ms later refuses the second.
     */
    public long lastClickTime = 0L;
    private boolean isClickAllowed() {
        long currentClickTime = System.currentTimeMillis();
        long elapsedTime = currentClickTime - lastClickTime;
        // Refused taps leave lastClickTime as is; e.g. with the last accepted tap at 1000, taps at
        // 1500 and 1800 give 500 (refused) and then 800 (allowed).
        if (elapsedTime > 700) {
            lastClickTime = currentClickTime;
            return true;
        }
        return false;
    }

}
