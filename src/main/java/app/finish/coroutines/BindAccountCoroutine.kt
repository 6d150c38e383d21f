/*
 * Stores the account on the view model, then calls loadBonuses once the account is set.
 */
package app.finish.coroutines

import com.privatix.taxiritm.data.domain.models.Account
import com.privatix.taxiritm.ui.main.orderstate.panel.finish.PanelFinishViewModel

internal suspend fun bindAccount(viewModel: PanelFinishViewModel, account: Account) {
    viewModel.account = account
    viewModel.loadBonuses()
}
