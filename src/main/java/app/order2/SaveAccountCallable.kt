/*
 * Saves the account to preferences, then sets it on the account state, and returns the empty
 * Completable singleton.
 */
package app.order2

import com.privatix.taxiritm.data.domain.models.Account
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import java.util.concurrent.Callable

class SaveAccountCallable(val repository: ProfileRepositoryImpl, val account: Account) : Callable<Any> {

	public override fun call(): Any {
		repository.preferencesManager.saveAccount(account)
		repository.accountState.setAccount(account)
		return CompletableEmpty.INSTANCE
	}
}
