/*
 * Holds the state of one remote request. submitZenvoBexRequest calls the repository's api and
 * publishes LOADING, then SUCCESS or ERROR, into state. The subscription is kept until the view
 * model is cleared.
 */
package app.ui.callbacks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import common.BecomeDriverRepository as BecomeDriverRepositoryImpl
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.disposable2.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.net.response.Response
import app.net.response.ResponseStatus
import usecase.BecomeDriverUseCase

class ZenvoBexViewModel(val service: BecomeDriverUseCase) : ViewModel() {
    /** The view-model factory hands over the repository; the use case is built around it. */
    constructor(repository: BecomeDriverRepositoryImpl) : this(BecomeDriverUseCase(repository))

    fun submitZenvoBexRequest() {
        val request = (service.repository as BecomeDriverRepositoryImpl).api.call()
        // ignoreElement drops the returned value, so only completion or failure counts.
        val disposable = request.ignoreElement()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                stateImpl.setValue(Response(ResponseStatus.LOADING, null, null))
            }
            .doOnError { e ->
                stateImpl.setValue(Response(ResponseStatus.ERROR, false, e.localizedMessage))
            }
            .doOnComplete {
                stateImpl.setValue(Response(ResponseStatus.SUCCESS, true, null))
            }
            .onErrorComplete()
            .subscribe()
        disposables.add(disposable)
    }

    val state: MutableLiveData<Response<Boolean>>
    val stateImpl = MutableLiveData<Response<Boolean>>()
    init {
        state = stateImpl
    }

    val disposables = CompositeDisposable()

    /**
     * Disposing keeps a pending request from writing state after the view model is gone.
     */
    override fun onCleared() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        super.onCleared()
    }
}
