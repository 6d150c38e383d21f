package app.history.items

import android.content.Intent
import android.os.Parcel
import android.view.View
import androidx.core.os.bundleOf
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.corp.dialog.OrderFeedbackDialog
import app.profile.TaggedFunction
import com.privatix.taxiritm.R
import com.privatix.taxiritm.network.models.history.objects.HistoryItem
import com.privatix.taxiritm.ui.main.history.info.AboutHistoryFragment
import com.privatix.taxiritm.ui.order.make.OrderBuilderActivity
import util.DateFormatter
import java.lang.ref.WeakReference
import com.privatix.taxiritm.App

/**
 * The fragment is held weakly, so every action does nothing once it has been collected.
 */
@Suppress("MemberVisibilityCanBePrivate")
class HistoryItemActionsDelegate(
    val fragmentRef: WeakReference<Fragment>,
    val launcher: ActivityResultLauncher<Intent>,
) : HistoryItemActions {

    override fun onHelpClick(item: HistoryItem) {
        fragmentRef.get()?.let { App.startSupportCenter(it.activity) }
    }

    override fun onCallClick(item: HistoryItem) {
        fragmentRef.get()?.let { fragment ->
            DateFormatter.dial(fragment.context, "+7 (000) 000-00-00")
        }
    }


    override fun onRepeatOrderClick(item: HistoryItem) {
        fragmentRef.get()?.let { fragment ->
            val intent = Intent(fragment.requireContext(), OrderBuilderActivity::class.java)
            // The entry travels as an Intent extra, so HistoryItem must be storable in an Intent.
            intent.putExtra("EXTRA_HISTORY_ITEM", item)
            launcher.launch(intent)
            // Runs after launching; pops back to the history destination, which stays on the stack
            // because inclusive is false.
            fragmentRef.get()?.let { frag ->
                frag.findNavController().popBackStack(R.id.history_nav_fr_, false)
            }
        }
    }

    /**
     * The order shown on the trip details screen; null when the fragment is gone or is not that
     * screen.
     */
    private fun shownItem(): HistoryItem? =
        (fragmentRef.get() as? AboutHistoryFragment)?.viewModel?.historyItem?.value

    /**
     * The details screen's receipt link goes to its view model, whose action event opens it.
     */
    fun onReceipt() {
        fragmentRef.get()?.let { TaggedFunction(3, it).invoke(null) }
    }

    /**
     * The receipt is the trip's printable document: it opens as the page's receipt link does, which
     * the page shows only for a trip with a valid receipt address.
     */
    fun onPrintDocument() {
        if ((fragmentRef.get() as? AboutHistoryFragment)?.binding?.cheque?.visibility == View.VISIBLE) onReceipt()
    }

    fun onRepeatRoute() {
        shownItem()?.let { onRepeatOrderClick(it) }
    }

    /**
     * Orders the way back: the same trip with its route points in reverse order.
     */
    fun onReturnEvent() {
        val item = shownItem() ?: return
        val parcel = Parcel.obtain()
        val returnTrip = try {
            item.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            HistoryItem.CREATOR.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
        returnTrip.route = item.route.reversed()
        onRepeatOrderClick(returnTrip)
    }

    /**
     * Opens the trip's feedback dialog with its order number and first and last addresses.
     */
    fun onRateEvent() {
        val fragment = fragmentRef.get() ?: return
        val item = shownItem() ?: return
        OrderFeedbackDialog().apply {
            arguments = bundleOf(
                "order_id" to item.id,
                "address_from" to item.route.firstOrNull()?.description,
                "address_to" to item.route.lastOrNull()?.description
            )
        }.show(fragment.childFragmentManager, null)
    }
}
