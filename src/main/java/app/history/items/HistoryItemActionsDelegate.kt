package app.history.items

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.privatix.taxiritm.R
import com.privatix.taxiritm.network.models.history.objects.HistoryItem
import com.privatix.taxiritm.ui.order.make.OrderBuilderActivity
import common.StringUtils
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
            StringUtils.callPhone(fragment.context, "+7 (000) 000-00-00")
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
}
