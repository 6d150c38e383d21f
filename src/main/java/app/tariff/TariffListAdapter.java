/*
 * Shows the tariff description for one city kind as a list of sections. bindTariff walks the
 * tariff's description entries and starts a TariffHeader at each header whose first line matches
 * the chosen city label. It fills that header with the params that follow and, for the airports
 * kind, with groups, then refreshes the list. A header carrying a groups list is shown as a nested
 * list driven by ExpandableTariffAdapter behind an expandable item manager; any other header is
 * shown as a title with static param rows.
 */
package app.tariff;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;

import tariffmodel.TariffGroup;
import tariffmodel.TariffHeader;
import tariffmodel.TariffParam;

import logging.Logger2;

import app.tariffs.ui.City;
import app.tariffs.ui.ExpandableGroupViewHolder;
import app.tariffs.ui.ExpandableItemAnimator;
import app.tariffs.ui.ListViewHolder;
import app.tariffs.ui.SectionViewHolder;

import app.ui.binding2.EmptyListBinding;
import app.ui.binding2.ListBinding;
import app.ui.binding2.SectionHeaderBinding;

import app.ui.AppUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvorix.taxiritm.R;
import com.renvorix.taxiritm.uikit.views.LinearLayoutManager;
import com.privatix.taxiritm.network.models.tariffs.objects.Description;
import com.privatix.taxiritm.network.models.tariffs.objects.Tariff;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import java.util.Collections;

public final class TariffListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final SectionViewHolder.HeaderListener headerListener;

    public final ExpandableGroupViewHolder.GroupListener groupListener;

    public final ListViewHolder.ParamListener paramListener;

    /**
     * TariffHeader objects produced by bindTariff, one per list position.
     */
    public final ArrayList groupItems = new ArrayList();

    /**
     * Items for the trailing options row; bindTariff empties it on every call.
     */
    public final ArrayList expandedItems = new ArrayList();

    /**
     * Keyed by the nested RecyclerView of a group holder, which survives recycling, so a rebind
     * can find and release the manager it attached before.
     */
    private final Map<RecyclerView, RecyclerViewExpandableItemManager> groupManagers = new HashMap<>();

    @Override
    public int getItemCount() {
        return this.groupItems.size();
    }

    @Override
    public int getItemViewType(int i) {
        // A header with a non-null groups list, even an empty one, is type 1 and any other header
        // is type 0; type 2 requires the position to equal the item count while expandedItems is
        // non-empty.
        return i == this.groupItems.size() && !this.expandedItems.isEmpty() ? 2 : ((TariffHeader) this.groupItems.get(i)).groups != null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        int itemType = getItemViewType(i);
        ArrayList list = this.groupItems;
        boolean notLast = false;
        if (itemType == 0) {
            SectionViewHolder sectionHolder = (SectionViewHolder) holder;
            TariffHeader header = (TariffHeader) list.get(i);
            // True for every section except the last list item; it decides whether the section's
            // last param row shows a divider.
            if (i < this.groupItems.size() - 1) {
                notLast = true;
            }
            SectionHeaderBinding binding = sectionHolder.binding;
            if (header.title != null) {
                binding.titleView.setText(header.title);
            } else {
                binding.titleView.setText("");
            }
            // The holder may be recycled from another section, so rows added earlier are cleared
            // first.
            binding.contentLayout.removeAllViews();
            List<TariffParam> params = header.params;
            if (params != null) {
                for (TariffParam param : params) {
                    View view = LayoutInflater.from(sectionHolder.itemView.getContext()).inflate(R.layout.item_tariff_param, null, false);
                    // Holds the id of the view checked next, so when a lookup returns null the
                    // loop falls through to the throw naming that id; e.g. a row lacking only
                    // param_value fails with param_value's resource name.
                    int missingId = R.id.group_divider;
                    ImageView divider = (ImageView) AppUtils.findChildViewById(R.id.group_divider, view);
                    if (divider != null) {
                        missingId = R.id.param_value;
                        TextView value = (TextView) AppUtils.findChildViewById(R.id.param_value, view);
                        if (value != null) {
                            missingId = R.id.item_title;
                            TextView title = (TextView) AppUtils.findChildViewById(R.id.item_title, view);
                            if (title != null) {
                                ConstraintLayout layout = (ConstraintLayout) view;
                                title.setText(param.left);
                                value.setText(param.right);
                                // The divider is shown only under the last param of a section that is not the last one
                                divider.setVisibility(notLast && header.params.indexOf(param) == header.params.size() - 1 ? View.VISIBLE : View.GONE);
                                binding.contentLayout.addView(layout);
                                // Skips the throw below once all three views are found and the row
                                // is added.
                                continue;
                            }
                        }
                    }
                    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
            }
            return;
        }

        if (itemType == 1) {
            ExpandableGroupViewHolder viewHolder = (ExpandableGroupViewHolder) holder;
            TariffHeader header = (TariffHeader) list.get(i);
            List<TariffParam> params = header.params;
            EmptyListBinding binding = viewHolder.binding;
            // The title shows the left text of the first param. With no params it is left as it
            // was.
            if (params != null && !params.isEmpty()) {
                binding.title.setVisibility(View.VISIBLE);
                TariffParam tariffParam = header.params.get(0);
                binding.title.setText(tariffParam.left);
            }
            RecyclerView recyclerView = binding.list;
            viewHolder.itemView.getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager());

            // Wrap the group adapter so that groups can be expanded and collapsed, then attach it
            RecyclerViewExpandableItemManager manager = new RecyclerViewExpandableItemManager(null);
            Context context = viewHolder.itemView.getContext();
            // bindTariff creates header.groups as an ArrayList, which matches the type
            // ExpandableTariffAdapter's constructor takes.
            ArrayList<TariffGroup> groups = (ArrayList<TariffGroup>) header.groups;
            // A fresh group adapter, manager and wrapper are built on every bind, and the manager
            // gets null instead of saved state, so earlier expansion is not restored.
            ExpandableTariffAdapter adapter2 = new ExpandableTariffAdapter(context, groups);
            RecyclerView.Adapter wrapperAdapter = manager.createWrappedAdapter(adapter2);
            RecyclerView groupsView = binding.list;
            // Releasing the manager previously attached to this same RecyclerView before
            // installing the new one keeps at most one manager per nested list in groupManagers.
            RecyclerViewExpandableItemManager previous = this.groupManagers.remove(groupsView);
            if (previous != null) {
                previous.release();
            }
            groupsView.setAdapter(wrapperAdapter);
            manager.attachRecyclerView(groupsView);
            this.groupManagers.put(groupsView, manager);
            groupsView.setItemAnimator(new ExpandableItemAnimator(wrapperAdapter));
            return;
        }

        if (itemType == 2) {
            ListViewHolder listHolder = (ListViewHolder) holder;
            // Each bind hands the shared expandedItems list to a new ListItemsAdapter.
            ArrayList items = this.expandedItems;
            if (items != null) {
                Context context = listHolder.itemView.getContext();
                ListItemsAdapter itemsAdapter = new ListItemsAdapter(context, items);
                listHolder.binding.recyclerView.setAdapter(itemsAdapter);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each item type has its own layout and binding class: 0 the day info section, 1 the
        // nested groups list, 2 the options list.
        if (i == 0) {
            // getClass only forces a NullPointerException when the listener is null; the listener
            // is not passed to the holder.
            this.headerListener.getClass();
            LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
            ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_tariff_day_info, viewGroup, false, null);
            return new SectionViewHolder((SectionHeaderBinding) binding);
        }

        if (i == 1) {
            this.groupListener.getClass();
            LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
            ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_tariff_airports_info, viewGroup, false, null);
            return new ExpandableGroupViewHolder((EmptyListBinding) binding);
        }

        // Only the three types that getItemViewType returns are handled.
        if (i != 2) {
            throw new IllegalStateException("Unknown item type");
        }

        this.paramListener.getClass();
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_tariff_options_info, viewGroup, false, null);
        return new ListViewHolder((ListBinding) binding);
    }

    public final void bindTariff(Tariff tariff, City tariffType) {
        String cityName;
        ArrayList list2 = this.groupItems;
        Logger2.debug("start tariffType %s", tariffType);
        // Ordinals 1 and 2 pick their own city label, while ordinal 0 and any later ordinal fall
        // back to the first label. A header's first line must equal the label exactly for the
        // header to be kept.
        switch (tariffType.ordinal()) {
            case 0:
            default:
                cityName = "Москва";
                break;
            case 1:
                cityName = "За МКАД";
                break;
            case 2:
                cityName = "Аэропорт";
        }

        // groupItems is cleared up front but refilled only after parsing, with one
        // notifyDataSetChanged at the end.
        list2.clear();
        ArrayList list3 = new ArrayList();
        List list = tariff.getDescriptionBody();
        // The header being filled; it only ever holds a header whose first line matched the city
        // label.
        TariffHeader tariffHeader = null;
        // Params are skipped after a header of another city
        boolean skipParams = false;
        // A null description body leaves the list empty.
        if (list != null) {
            List list4 = tariff.getDescriptionBody();
            Iterator iterator = list4.iterator();

            while (iterator.hasNext()) {
                Description description = (Description) iterator.next();
                String type = description.getType();
                // Entry types other than header, group and param are ignored.
                switch (type) {
                    case "header":
                        // A finished header is saved only when the next matching header starts; a
                        // header for another city instead sets skipParams and leaves the current
                        // one open. E.g. headers for the city, another city, then the city again
                        // give two sections, and the entries under the middle header are dropped.
                        if (tariffHeader != null && description.getFirstLine().equals(cityName)) {
                            list3.add(tariffHeader);
                        }

                        if (description.getFirstLine().equals(cityName)) {
                            tariffHeader = new TariffHeader();
                            tariffHeader.cityName = description.getFirstLine();
                            tariffHeader.title = description.getSecondLine();
                            skipParams = false;
                        } else {
                            skipParams = true;
                        }
                        continue;
                    case "group":
                        // Group entries after a header of another city are skipped like params,
                        // and groups before the first matching header are dropped.
                        if (tariffHeader != null) {
                            // For the airports kind the groups list is created even if this group
                            // is then skipped, so such a header becomes item type 1.
                            if (tariffHeader.groups == null && tariffType.equals(City.AIRPORTS)) {
                                tariffHeader.groups = new ArrayList();
                            }

                            List body;
                            Iterator bodyIterator;
                            if (skipParams) {
                                break;
                            }
                            if (cityName.equals(tariffHeader.cityName) && tariffType.equals(City.AIRPORTS)) {
                                TariffGroup group = new TariffGroup();
                                group.title = description.getTitle();
                                group.items = new ArrayList();
                                // The same group object is added once per body entry, so the set
                                // holds at most that group: a body of 3 entries adds one group
                                // with 3 items, and an empty body adds nothing.
                                HashSet set = new HashSet();
                                body = description.getBody();
                                bodyIterator = body.iterator();

                                while (bodyIterator.hasNext()) {
                                    Description description1 = (Description) bodyIterator.next();
                                    List<TariffParam> params1 = group.items;
                                    TariffParam tariffParam = new TariffParam();
                                    tariffParam.left = description1.getLeft();
                                    tariffParam.right = description1.getRight();
                                    params1.add(tariffParam);
                                    set.add(group);
                                }

                                tariffHeader.groups.addAll(set);
                            }
                        }
                        break;
                    case "param":
                        if (tariffHeader != null) {
                            TariffParam tariffParam;
                            // The params list is created for every param entry after a matching
                            // header, even a skipped one, so that header may end up with an empty
                            // list.
                            if (tariffHeader.params == null) {
                                tariffHeader.params = new ArrayList();
                            }

                            if (cityName.equals(tariffHeader.cityName) && !skipParams) {
                                tariffHeader.params.add(tariffParam = new TariffParam());
                                tariffParam.left = description.getLeft();
                                tariffParam.right = description.getRight();
                            }
                        }
                }
            }
        }

        // The last open header has no later matching header to save it, so it is appended here.
        if (tariffHeader != null) {
            list3.add(tariffHeader);
        }

        this.groupItems.addAll(list3);
        // expandedItems is left empty after every call.
        this.expandedItems.clear();
        ArrayList list5 = this.expandedItems;
        list5.addAll(Collections.emptyList());
        this.notifyDataSetChanged();
    }

    public TariffListAdapter(SectionViewHolder.HeaderListener headerListener, ExpandableGroupViewHolder.GroupListener groupListener, ListViewHolder.ParamListener paramListener) {
        this.headerListener = headerListener;
        this.groupListener = groupListener;
        this.paramListener = paramListener;
    }
}
