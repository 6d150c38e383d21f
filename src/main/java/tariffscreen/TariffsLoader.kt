package tariffscreen

import com.privatix.taxiritm.ui.tariffs.TariffsActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * TariffsActivity's loading job: asks the tariff repository for the tariffs of the screen's count
 * type and the signed-in account, shows them in the card list and scrolls to the requested one.
 */
class TariffsLoader(
    val activity: TariffsActivity,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = activity.viewModel ?: return
        val adapter = activity.adapter ?: return
        val countType = activity.countType ?: return
        val tariffs = repository.estimateTariffs(activity, activity.accountState.account, countType) ?: emptyList()
        adapter.tariffs = tariffs
        adapter.notifyDataSetChanged()
        activity.binding.recyclerView.scrollToPosition(activity.intent.getIntExtra("EXTRA_TARIFF_INDEX", 0))
    }
}
