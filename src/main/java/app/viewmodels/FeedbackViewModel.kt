package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AccountProvider
import app.order2.HttpClientFactory
import app.order2.ProfileRepository
import data.LocationProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import prefs.AppPreferences

/** The send and skip steps of this package name the view model OrderFeedbackViewModel. */
typealias OrderFeedbackViewModel = FeedbackViewModel

/**
 * State of the rate-the-ride dialog: sends or skips the feedback for an order and tells the dialog
 * when to close, when a request failed and when to offer the rate-the-app prompt.
 */
class FeedbackViewModel(
    val repository: HttpClientFactory,
    val locationProvider: AppPreferences
) : ViewModel() {

    /**
     * The view-model factory's arguments: the settings (their shared preferences), the sign-in
     * repository (its api) and the account holder, which this screen does not read.
     */
    constructor(storage: LocationProvider, auth: ProfileRepository, account: AccountProvider) :
        this(HttpClientFactory(auth.apiService, storage), AppPreferences(storage.sharedPreferences))

    /** Issue chips of the dialog; NONE sends an empty issue text. */
    enum class FeedbackIssue {
        NONE,
        CLEANNESS,
        POLITE,
        MUSIC,
        COMFORT,
        TRAFFIC_VIOLATION,
        DIRTY_CAR,
        UNPLEASANT_SMELL,
        RUDE_DRIVER,
        NOISY_MUSIC
    }

    val dismissEvents = MutableSharedFlow<Unit>()
    val dismissEvent: SharedFlow<Unit> = dismissEvents

    val feedbackEvents = MutableSharedFlow<Unit>()
    val errorEvent: SharedFlow<Unit> = feedbackEvents

    val ratingDialogEvents = MutableSharedFlow<Unit>()
    val noticeEvent: SharedFlow<Unit> = ratingDialogEvents

    /** Path of the photo shown at the top of the dialog; null keeps the placeholder. */
    val avatarPath: StateFlow<String?> = MutableStateFlow(null)

    /** The request in flight; the dialog's callbacks set and clear it under all three names. */
    @JvmField
    var pendingRequest: Disposable? = null
    var pending: Disposable? by this::pendingRequest
    var pendingTask: Disposable? by this::pendingRequest

    /** The during-trip request the dialog starts itself, disposed with this view model. */
    var feedbackDisposable: Disposable? = null

    private val disposables = CompositeDisposable()

    /**
     * Sends the stars and comment of a finished order. On success the rate-the-app prompt may be
     * offered and the dialog closes; on failure the dialog shows its error.
     */
    fun submitFeedback(comment: String, orderId: Int, rating: Int) {
        disposables.add(
            repository.api.sendFeedback(orderId.toString(), rating.toString(), comment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    viewModelScope.launch {
                        if (response.isSuccessful) {
                            ShowRatingDialogCoroutine(this@FeedbackViewModel).invoke()
                            SendFeedbackThirdCoroutine(this@FeedbackViewModel).invoke()
                        } else {
                            SendFeedbackFourthCoroutine(this@FeedbackViewModel).invoke()
                        }
                    }
                }, { SendFeedbackErrorHandler(this).invoke(it) })
        )
    }

    /**
     * The dialog's close button for a finished order: tells the server the order is not rated
     * (the comment and stars entered so far are not sent), then closes the dialog.
     */
    fun onActionSelected(comment: String?, orderId: Int, rating: Int) {
        disposables.add(
            repository.api.skipFeedback(orderId.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    viewModelScope.launch {
                        if (response.isSuccessful) {
                            SkipFeedbackFirstCoroutine(this@FeedbackViewModel).invoke()
                        } else {
                            SkipFeedbackSecondCoroutine(this@FeedbackViewModel).invoke()
                        }
                    }
                }, { SendFeedbackErrorHandler(this).invoke(it) })
        )
    }

    override fun onCleared() {
        disposables.clear()
        pendingRequest?.dispose()
        feedbackDisposable?.dispose()
        super.onCleared()
    }
}
