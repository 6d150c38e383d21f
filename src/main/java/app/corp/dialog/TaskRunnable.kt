package app.corp.dialog

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.view.View
/*
 * Kinds 1, 2, 3 and the default kind run library internals that no public API reaches (Fragment's
 * obfuscated accessor, appcompat's stored-locales sync, firebase-messaging's package-private bind
 * request, the payment SDK's secure keyboard) and nothing in the app posts them: their imports and
 * bodies stand below as comments, so that only kind 0 (the feedback dialog's scroll) is compiled.
import androidx.fragment.app.Fragment
import app.delegate.AppLocaleManager
import app.delegate.LocaleTags
import app.locales.AppLocaleSupport
import app.locales.LocaleListHolder
import app.locales.LocaleListWrapper
import com.google.firebase.messaging.K_2
import ru.tinkoff.acquiring.sdk.ui.customview.editcard.keyboard.SecureKeyboard
 */

/**
 * Runs the branch chosen by index; obj must be of the type that branch casts to, or a
 * ClassCastException is thrown.
 */
class TaskRunnable(val index: Int, val `obj`: Any) : Runnable {

    override fun run() {
        when (index) {
            /*
            1 -> {
                Fragment.w(`obj` as Fragment)
            }
            */
            0 -> {
                `obj` as OrderFeedbackDialog
                val scroll = `obj`.binding!!.contentScroll

                scroll.fullScroll(View.FOCUS_DOWN)
            }
            /*
            3 -> {
                // Applies the stored locales once and enables the locales metadata service
                if (Build.VERSION.SDK_INT >= 33) {
                    val context = `obj` as Context
                    val componentName = ComponentName(
                        context,
                        "androidx.appcompat.app.AppLocalesMetadataHolderService"
                    )
                    val packageManager = context.packageManager
                    // Once the component is enabled, later runs skip the copy.
                    if (packageManager.getComponentEnabledSetting(componentName)
                        != PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    ) {
                        var localeTags = if (AppLocaleSupport.isSupported()) {
                            var rootUiManager: Any? = null
                            // Uses the first activity that is still alive and has a context.
                            for (activityRef in AppLocaleManager.activities) {
                                val activity = activityRef!!.get() ?: continue

                                val context = activity.getContext() ?: continue

                                rootUiManager = context.getSystemService(Context.LOCALE_SERVICE)
                                break
                            }

                            if (rootUiManager != null) {
                                val localeList = AppLocaleManager.LocaleApi.getLocales(rootUiManager)

                                LocaleListHolder(LocaleListWrapper(localeList))
                            } else {
                                LocaleListHolder.EMPTY
                            }
                        } else {
                            AppLocaleManager.cachedLocales ?: LocaleListHolder.EMPTY
                        }

                        // Stored tags go to the platform only when it reports no locales, so an
                        // existing setting is kept.
                        if (localeTags.locales.isEmpty()) {
                            val currLocales = LocaleTags.readLocaleTags(context)
                            val rootUiManager2 = context.getSystemService(Context.LOCALE_SERVICE)
                            if (rootUiManager2 != null) {
                                val localeList = AppLocaleManager.LocaleTagConverter.forLanguageTags(currLocales)

                                AppLocaleManager.LocaleApi.setLocales(rootUiManager2, localeList)
                            }
                        }

                        // Enabled after the copy, so a failure before this point lets a later run
                        // try again.
                        packageManager.setComponentEnabledSetting(
                            componentName,
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP
                        )
                    }
                }

                // Set on every API level, even when nothing was copied.
                AppLocaleManager.localesSynced = true
            }
            2 -> {
                `obj` as K_2.a_2
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + `obj`.a.action + " Releasing WakeLock.")

                `obj`.b.d(null)
            }
            else -> {
                SecureKeyboard.a(`obj` as SecureKeyboard)
            }
            */
        }
    }
}
