package observers

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber

/**
 * Waits for an account save whose outcome no screen shows: a failure is only logged.
 */
class AccountSaveCallback : CompletableObserver {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
        Timber.e(e)
    }
}
