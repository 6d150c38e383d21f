package app.profile

import android.content.Intent
import android.net.wifi.WifiManager
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import app.profile.FunctionConsumerA as FunctionConsumer
import app.callbacks.LambdaConsumer
import app.consumers.HandlerConsumer
import zenvobex.ZenvoBexViewModel
import becomedriverstate.ZenvoBexState as LoadingState
import app.favorites.api.FavoritesService
import app.favorites.support.FavoriteDeleteAction
import app.handlers.TaggedHandler
import app.main.ActivityConsumer
import app.net.utils.NetworkUtils
import com.privatix.taxiritm.R
import com.privatix.taxiritm.refactoringScreens.favouriteScreen.presenter.EditFavoriteFragment
import com.privatix.taxiritm.ui.dialogs.EditTextActivity
import com.privatix.taxiritm.ui.main.MainActivity
import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment
import com.privatix.taxiritm.ui.main.personal.PersonalAreaMainFragment
import functional.Action
import functional.PairConsumer
import functional.ValueConsumer
import logging.Logger2
import reactive.main.MainThreadScheduler
import reactive.observers.CallbackObserver
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver as ConsumerObserver
import reactive.ops.ObservedSingle
import reactive.schedulers.SchedulerPool
import ru.lorvimex.tds.sdk.device.a_2
import ru.lorvimex.tds.sdk.device.b_2
import ru.tinkoff.acquiring.sdk.redesign.cards.attach.AttachCardLauncher
import ru.tinkoff.acquiring.sdk.redesign.mainform.ui.MainPaymentFormActivity
import ru.tinkoff.acquiring.sdk.redesign.tpay.TpayLauncher
import support.ReasonMapper
import java.io.File

class ActionRouter(
    val kind: Int,
    val target: Any
) : ActivityResultCallback<Any?>, Action, b_2.a_2, PairConsumer<Any?, Any?>, Toolbar.OnMenuItemClickListener,
    ValueConsumer<Any?> {

    override fun accept(value: Any?) {
        val errorRef = value as Throwable?
        val target = this.target as PersonalAreaMainFragment
        target.binding.refreshLayout.isRefreshing = false
        val activity = target.mainActivity
        activity?.let {
            Logger2.error(errorRef)
            var hideErrorState = true
            if (NetworkUtils.isNetworkAvailable(it.baseContext)) {
                hideErrorState = false
            }
            it.showNoInternetView(hideErrorState)
        }
    }

    override fun run() {
        val result = this.kind
        if (result == 1) {
            val target = this.target as ProfileViewModel
            target.uploadState.update(null)
        } else if (result == 7) {
            val target = this.target as OrderStateFragment
            val orderStateViewModel = target.viewModel
            orderStateViewModel.selectedPanel.post(0)
            target.reserveStore.reserved = true
        } else {
            (this.target as ZenvoBexViewModel).state.setValue(LoadingState.SUCCESS)
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val v10 = this.kind
        return when (v10) {
            4 -> {
                val target = this.target as EditFavoriteFragment
                if (item.itemId == R.id.favorite_delete) {
                    val favorite = target.item
                    if (favorite != null) {
                        val viewModel = target.viewModel
                        viewModel.progress.update(true)
                        val id = favorite.id
                        val completable = (viewModel.favoritesRepository.api as FavoritesService).deleteFavorite(id)
                        val onComplete = FavoriteDeleteAction(viewModel, favorite)
                        val handler = TaggedHandler(1, viewModel)
                        val onError = HandlerConsumer(handler, 2)
                        val observer = CallbackObserver(onError, onComplete)
                        completable.subscribe(observer)
                        viewModel.disposables.add(observer)
                    }
                }
                false
            }
            else -> {
                val editTextActivity = this.target as EditTextActivity
                if (item.itemId == R.id.done) {
                    val intent = Intent()
                    intent.putExtra("RESULT_TEXT", editTextActivity.binding.editText.text.toString())
                    editTextActivity.setResult(-1, intent)
                    editTextActivity.finish()
                    true
                } else {
                    false
                }
            }
        }
    }

    override fun a(item: b_2) {
        a_2.i(this.target as WifiManager?, item)
    }

    override fun accept2(first: Any?, second: Any?) {
        (this.target as Function2<Any?, Any?, Any?>).invoke(first, second)
    }

    override fun onActivityResult(result: Any?) {
        handleActivityResult(result)
    }

    private fun handleActivityResult(result: Any?) {
        val n = this.kind
        if (n != 0) {
            if (n != 6) {
                MainPaymentFormActivity.k(target as MainPaymentFormActivity, result as TpayLauncher.Result)
                return
            }
            val launchResult = result as AttachCardLauncher.Result?
            val activity = target as MainActivity
            if (launchResult is AttachCardLauncher.Success) {
                val single = activity.cardInteractor.loadCards()
                val onSuccess = ActivityConsumer(activity, 1)
                val onError = ReasonMapper(6)
                val observer = ConsumerObserver(onSuccess, onError)
                single.subscribe(observer)
                activity.addDisposable(observer)
            } else if (launchResult is AttachCardLauncher.Error) {
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(2132017478)
                builder.setMessage(2132017480)
                builder.setPositiveButton(2132017755, null)
                activity.showDialog(builder.create())
            }
            return
        }
        val activityResult = result as ActivityResult
        val fragment = target as AvatarPhotoDialogFragment
        if (activityResult.resultCode == -1) {
            val data = activityResult.data
            if (data != null) {
                val extras = data.extras
                if (extras != null) {
                    val file = extras.getSerializable("RESULT_FILE") as File?
                    if (file != null) {
                        val viewModel = fragment.viewModel
                        val subscribed = viewModel.profileRepository.uploadPhoto(file)
                                                          .subscribeOn(SchedulerPool.io)
                        val scheduler = MainThreadScheduler.get()
                        val single = ObservedSingle(subscribed, scheduler)
                        val success = LambdaConsumer(TaggedFunction(1, viewModel), 1)
                        val failure = FunctionConsumer(ErrorReporter.instance, 1)
                        val observer = ConsumerObserver(success, failure)
                        single.subscribe(observer)
                        viewModel.disposables.add(observer)
                    }
                }
            }
        }
    }
}
