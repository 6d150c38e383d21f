package app.order2

import com.privatix.taxiritm.data.domain.models.Account
import java.util.concurrent.Callable

class SaveAccountCallable(val repository: ProfileRepositoryImpl, val account: Account) : Callable<Any> {

	public override fun call(): Any {
		// Saves the account to preferences first, then to the account store.
		repository.preferencesManager.setAccount(account)
		repository.accountState.store.saveAccount(account)
		return O8.c_2.a
	}
}
