package app.profile

import aboutscreen.sendLogs
import android.net.wifi.WifiManager
import android.preference.PreferenceManager
import android.telephony.TelephonyManager
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.corp.dialog.InfoDialogFragment
import app.map.interactor.MapInteractor
import app.order.CrashReport
import g3.LanguageResolver
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.privatix.taxiritm.R
import com.privatix.taxiritm.data.domain.models.Language
import com.privatix.taxiritm.refactoringScreens.aboutScreen.presenter.AboutFragment
import com.privatix.taxiritm.ui.main.MainActivity
import com.privatix.taxiritm.ui.main.orderstate.panel.SimplePanelReviewFragment
import com.privatix.taxiritm.ui.main.personal.PersonalAreaMainFragment
import com.google.android.material.snackbar.Snackbar
import crashlytics.CrashlyticsLogger
import functional.Action
import functional.ValueConsumer
import ru.lorvimex.tds.sdk.device.a_2
import ru.lorvimex.tds.sdk.device.b_2
import ru.tinkoff.acquiring.sdk.redesign.mainform.ui.MainPaymentFormActivity
import ru.tinkoff.acquiring.sdk.redesign.sbp.SbpPayLauncher
import com.google.android.gms.tasks.Continuation as TaskContinuation
import com.google.android.gms.tasks.Task as TaskResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

// `kind` selects which of the bundled callback bodies runs for `target`.
class CallbackRouter(
    val kind: Int,
    val target: Any
) : ActivityResultCallback<Any?>, b_2.a_2, TaskContinuation<Any?, Any?>, ValueConsumer<Any?>, Action {

    override fun accept(value: Any?) {
        handleValue(value)
    }

    override fun run() {
        val fragment = target as PersonalAreaMainFragment
        fragment.binding.refreshLayout.isRefreshing = false
        if (fragment.view != null) {
            val view = fragment.view!!
            Snackbar.make(view, view.resources.getText(2132017855), 0).show()
        }
        fragment.accountViewModel.loading.set(false)
        var language = fragment.accountViewModel.language.get()
        if (language != LanguageResolver.getLanguage(fragment.mainActivity)) {
            if (language == null) {
                language = Language.fromCode(fragment.mainActivity.resources.getString(2132017576))
            }
            val activity = fragment.mainActivity
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("language_key", language.code)
                .commit()
            LanguageResolver.setLanguage(activity, language)
            MainActivity.restart(fragment.mainActivity, null)
            System.exit(0)
        }
    }

    override fun a(item: b_2) {
        handleDeviceInfo(item)
    }

    override fun then(task: TaskResult<Any?>): Any? {
        return handleTask(task)
    }

    override fun onActivityResult(result: Any?) {
        handleResult(result)
    }

    private fun handleValue(value: Any?) {
        when (this.kind) {
            6 -> (this.target as MapInteractor).updateRoute(true)
            else -> {
                val list = value as List<*>
                val fragment = this.target as SimplePanelReviewFragment
                fragment.showOrdersCount(list.size)
            }
        }
    }

    private fun handleDeviceInfo(item: b_2) {
        val n = this.kind
        if (n == 1) {
            a_2.z(target as TelephonyManager?, item)
        } else if (n == 2) {
            a_2.a(target as Locale?, item)
        } else {
            a_2.h(target as WifiManager?, item)
        }
    }

    private fun handleTask(task: TaskResult<Any?>): Boolean {
        val enqueued: Boolean
        if (task.isSuccessful) {
            val report = task.result as CrashReport
            val instance = CrashlyticsLogger.instance
            instance.log("Crashlytics report successfully enqueued to DataTransport: " + report.reportId)
            val file = report.file
            if (file.delete()) {
                instance.log("Deleted report file: " + file.getPath())
            } else {
                instance.error("Crashlytics could not delete report file: " + file.getPath(), null)
            }
            enqueued = true
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.exception)
            enqueued = false
        }
        return enqueued
    }

    private fun handleResult(result: Any?) {
        val n = this.kind
        if (n == 0) {
            val granted = result as Boolean
            val fragment = target as AvatarPhotoDialogFragment
            if (granted) {
                fragment.takePhoto()
            } else {
                val title = fragment.getString(R.string.cannot_get_camera_permission)
                val pairs = arrayOf(Pair("title", title))
                val bundle = bundleOf(*pairs)
                val dialog = InfoDialogFragment()
                dialog.arguments = bundle
                dialog.show(fragment.childFragmentManager, null)
            }
        } else if (n == 4) {
            val activityResult = result as ActivityResult
            val fragment = target as AboutFragment
            if (activityResult.resultCode == -1) {
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    sendLogs(viewModel)
                }
            }
        } else {
            MainPaymentFormActivity.n(target as MainPaymentFormActivity, result as SbpPayLauncher.Result)
        }
    }
}
