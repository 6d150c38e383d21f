package sinks

import androidx.lifecycle.Observer
import bonuses.BonusesUiState
import bonuses.BonusesViewModel
import com.privatix.taxiritm.ui.main.history.info.AboutHistoryFragment

/**
 * Takes a value for the target its kind names: 7 shows a trip's status text on the trip details
 * screen (AboutHistoryFragment), 10 turns a failed promo code request into the bonuses screen's
 * error state (BonusesViewModel).
 */
class EvaluateSink(val kind: Int, val target: Any) : Observer<Any?>, (Any?) -> Unit {

    override fun onChanged(value: Any?) = invoke(value)

    override fun invoke(value: Any?) {
        when (kind) {
            7 -> (target as AboutHistoryFragment).binding?.statusText?.text = value as String?
            10 -> (target as BonusesViewModel).uiState.value =
                BonusesUiState(false, (value as Throwable).message)
        }
    }
}
