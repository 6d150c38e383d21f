/*
 * Dispatches one invoke call by kind: 0 loads the profile, 1 updates the account from the
 * argument, and any other kind reports an error.
 */
package app.order2

import app.callbacks.ActivationState
import app.callbacks.TariffViewModel
import logging.Logger2
import com.privatix.taxiritm.data.domain.models.Account

// Shared body of three single-argument lambdas, picked by kind
class ProxyFunction(private val kind: Int, private val target: Any) : (Any?) -> Any?
{
    public override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return (target as ProfileRepositoryImpl).loadProfile()
            1 -> return (target as ProfileRepositoryImpl).updateAccount(p1 as Account)
        }
        // For other kinds, target must be a TariffViewModel and p1 a Throwable, or the casts fail.
        val error = p1 as Throwable
        (target as TariffViewModel).tariffs.setValue(ActivationState(false, error.message))
        Logger2.logError(error)
        return Unit
    }
}
