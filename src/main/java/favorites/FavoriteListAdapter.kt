/*
 * Shows saved favorite places as a RecyclerView list with a fixed shape: a home row, a work row,
 * the remaining favorites, and a final add-other row. setItems turns the incoming FavoriteItem
 * list into FavoriteRow entries and redraws everything. onBindViewHolder then chooses the icon,
 * text and click handling by row kind. Every row uses the same layout. Its views are looked up by
 * hand in onCreateViewHolder and wrapped in a FavoriteItemBinding, which a FavoriteViewHolder
 * holds. Clicks go to the FavoriteActionListener given to the constructor.
 */
package favorites

import android.content.Context
import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.favorites.support.FavoriteActionListener
import app.ui.AppUtils
import app.ui.binding2.FavoriteItemBinding
import app.ui.binding2.SimpleBaseBinding
import clicks.ClickListenerWrapper
import app.profile.DialogLambda
import com.privatix.taxiritm.R
import com.privatix.taxiritm.network.models.favorites.objects.FavoriteItem

class FavoriteListAdapter(val listener: FavoriteActionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Rebuilt from scratch on each setItems call. A null or empty list still yields three
   * placeholder rows.
   */
  private val items: ArrayList<FavoriteRow> = ArrayList()
  fun setItems(list: List<FavoriteItem>?) {
    items.clear()
    // Home and work entries are recognised by their stored names.
    val homeItem: FavoriteItem? =
      list?.firstOrNull { it.getName() == "\u0414\u043e\u043c\u043e\u0439" }
    // firstOrNull keeps only the first match. A later entry with the same name that is not equal
    // to it ends up among the other rows.
    val workItem: FavoriteItem? =
      list?.firstOrNull { it.getName() == "\u0420\u0430\u0431\u043e\u0442\u0430" }
    if (homeItem != null) {
      items.add(FavoriteRow.HomeRow(homeItem))
    } else {
      items.add(FavoriteRow.AddHomeRow)
    }
    if (workItem != null) {
      items.add(FavoriteRow.WorkRow(workItem))
    } else {
      items.add(FavoriteRow.AddWorkRow)
    }
    if (list != null) {
      for (item in list) {
        // Kotlin != uses equals, so any entry equal to the chosen home or work item is left out,
        // not only the same instance.
        if (item != homeItem && item != workItem) {
          items.add(FavoriteRow.OtherRow(item))
        }
      }
    }
    // The add-other row is always last, so the item count is two, plus the remaining favorites,
    // plus one.
    items.add(FavoriteRow.AddOtherRow)
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int = items.size

  /**
   * Every holder comes from onCreateViewHolder, so the cast holds. Each branch sets the separator
   * visibility and the click listener again, because a recycled holder keeps whatever the previous
   * row left.
   */
  override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
    val holder: FavoriteViewHolder = viewHolder as FavoriteViewHolder
    val obj: FavoriteRow = items.get(i)
    val binding: FavoriteItemBinding = holder.binding
    val actionListener: FavoriteActionListener = holder.actionListener
    val root: View = binding.getRoot()
    val context: Context = root.getContext()
    val separatorBinding: SimpleBaseBinding = binding.separator
    if (obj is FavoriteRow.HomeRow) {
      val favoriteItem: FavoriteItem = obj.item
      separatorBinding.getRoot().setVisibility(0)
      // Existing items are reported with true. The add rows below report a new item with false.
      root.setOnClickListener(ClickListenerWrapper { view ->
        separatorBinding.getRoot().setVisibility(0)
        actionListener.onItemAction(view, favoriteItem, true)
      })
      holder.bindFavorite(R.drawable.ic_position_home, favoriteItem)
      return
    }
    if (obj is FavoriteRow.AddHomeRow) {
      separatorBinding.getRoot().setVisibility(0)
      root.setOnClickListener(ClickListenerWrapper { view ->
        separatorBinding.getRoot().setVisibility(0)
        // A blank item is built from an empty Parcel and given the localized home label as its
        // name before it is handed over.
        val addFavItem: FavoriteItem = FavoriteItem.CREATOR.createFromParcel(Parcel.obtain())
        addFavItem.setName(context.getString(R.string.main_favorite_home))
        actionListener.onItemAction(view, addFavItem, false)
      })
      val home: String = context.getString(R.string.main_favorite_home)
      holder.bindText(R.drawable.ic_position_home, home)
    } else {
      if (obj is FavoriteRow.WorkRow) {
        val workItem: FavoriteItem = obj.item
        separatorBinding.getRoot().setVisibility(0)
        root.setOnClickListener(ClickListenerWrapper { view ->
          actionListener.onItemAction(view, workItem, true)
        })
        holder.bindFavorite(R.drawable.ic_position_work, workItem)
        return
      }
      if (obj is FavoriteRow.AddWorkRow) {
        separatorBinding.getRoot().setVisibility(0)
        root.setOnClickListener(ClickListenerWrapper { v ->
          val addFavItem2: FavoriteItem = FavoriteItem.CREATOR.createFromParcel(Parcel.obtain())
          addFavItem2.setName(context.getString(R.string.main_favorite_office))
          actionListener.onItemAction(v, addFavItem2, false)
        })
        val workStr: String = context.getString(R.string.main_favorite_office)
        holder.bindText(R.drawable.ic_position_work, workStr)
        return
      }
      if (obj is FavoriteRow.OtherRow) {
        val otherItem: FavoriteItem = obj.item
        root.setOnClickListener(ClickListenerWrapper { view ->
          actionListener.onItemAction(view, otherItem, true)
        })
        holder.bindFavorite(R.drawable.ic_position_other, otherItem)
        separatorBinding.getRoot().setVisibility(0)
      } else if (obj is FavoriteRow.AddOtherRow) {
        // Only the add-other row hides its separator, as INVISIBLE (4), which keeps its space. It
        // hands click handling to a DialogLambda built with the holder.
        root.setOnClickListener(ClickListenerWrapper(DialogLambda(3, holder)))
        separatorBinding.getRoot().setVisibility(4)
        val other: String = context.getString(R.string.other)
        holder.bindText(R.drawable.ic_position_other, other)
      }
    }
  }

  /**
   * The viewType argument is ignored, because every row uses favorite_item. Required views are
   * checked in a fixed order, and missingId tracks the one that failed, so the exception names the
   * first absent view.
   */
  override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
    val itemView: View = LayoutInflater.from(viewGroup.getContext()).inflate(
      R.layout.favorite_item,
      viewGroup,
      false
    )
    val favAddressView: TextView? = AppUtils.findViewRecursive(R.id.favAddressView, itemView) as TextView?
    var missingId: Int = R.id.favAddressView
    if (favAddressView != null) {
      // favArrowView must exist but is not passed into the binding.
      if ((AppUtils.findViewRecursive(R.id.favArrowView, itemView) as ImageView?) != null) {
        val separatorView: View? = AppUtils.findViewRecursive(R.id.separator, itemView)
        if (separatorView != null) {
          val separator: SimpleBaseBinding =
            DataBindingUtil.bind<SimpleBaseBinding>(separatorView) as SimpleBaseBinding
          val favIconView: ImageView? =
            AppUtils.findViewRecursive(R.id.favIconView, itemView) as ImageView?
          missingId = R.id.favIconView
          if (favIconView != null) {
            val favNameView: TextView? =
              AppUtils.findViewRecursive(R.id.favNameView, itemView) as TextView?
            missingId = R.id.favNameView
            if (favNameView != null) {
              return FavoriteViewHolder(
                FavoriteItemBinding(
                  itemView as ConstraintLayout,
                  favAddressView,
                  separator,
                  favIconView,
                  favNameView
                ),
                listener
              )
            }
          }
        } else {
          missingId = R.id.separator
        }
      } else {
        missingId = R.id.favArrowView
      }
    }
    // Reached only when a required view is missing.
    throw NullPointerException("Missing required view with ID: " + itemView.getResources().getResourceName(missingId))
  }
}
