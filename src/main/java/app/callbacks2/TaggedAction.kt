/*
 * Implements several callback interfaces in one class, with kind and an untyped target picking
 * both the branch and the type target is cast to; a mismatched target fails with
 * ClassCastException at that cast. onCollect passes a system service to a device-info reader.
 * insertContent turns content committed by an input method into ContentInfoCompat and offers it to
 * the target view. The remaining methods forward to a provider or a two-argument function, or act
 * on a fragment's activity result or navigation.
 */
package app.callbacks2

import android.bluetooth.BluetoothManager
import android.content.ClipData
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.util.Log
import android.view.View
import android.view.inputmethod.InputContentInfo
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener as I_2
import app.network.ErrorHandlingCallAdapterFactory
import androidx.core.view.ContentInfoCompat as ReceivedContent
import androidx.core.view.ViewCompat
import com.privatix.taxiritm.R
import com.privatix.taxiritm.ui.main.orderstate.panel.DriverFoundPanelFragment
import com.privatix.taxiritm.ui.main.personal.PersonalAreaMainFragment
import io.reactivex.rxjava3.functions.Action as Command
import functional.ValueProvider
import androidx.core.view.inputmethod.InputContentInfoCompat as InputContent
import javax.inject.Provider as ValueSource
import ru.lorvimex.tds.sdk.device.DeviceInfoItem as b_2
import ru.lorvimex.tds.sdk.device.DeviceInfoCollector

/** One instance serves several call sites; [kind] selects the branch that runs. */
class TaggedAction(val kind: Int, val target: Any?) :
    b_2.Callback,
    ValueProvider,
    Command,
    I_2,
    ActivityResultCallback<Any?> {

    /**
     * Kind 0 expects a BluetoothManager, 1 a TelephonyManager, and any other kind a WifiManager.
     */
    override fun onCollect(item: b_2) {
        when (kind) {
            0 -> DeviceInfoCollector.readBluetoothEnabled(target as BluetoothManager, item)
            1 -> DeviceInfoCollector.readNetworkType(target as TelephonyManager, item)
            else -> DeviceInfoCollector.readWifiNetworkId(
                target as WifiManager, item)
        }
    }

    /**
     * Returns false without delivering anything when the permission request fails; otherwise
     * returns whether the view took the whole payload.
     */
    fun insertContent(
        contentInfo: InputContent,
        flags: Int,
        extras: Bundle?,
    ): Boolean {
        var bundle = extras
        if (Build.VERSION.SDK_INT >= 25) {
            // Only bit 1 of flags is checked; it asks for read permission on the content URI
            // before the data is passed on.
            if ((flags and 1) != 0) {
                try {
                    contentInfo.requestPermission()
                } catch (e: Exception) {
                    Log.w(
                        "InputConnectionCompat",
                        "Can't insert content from IME; requestPermission() failed",
                        e
                    )
                    return false
                }
                val wrapped = contentInfo.unwrap()
                val inputContentInfo = wrapped as InputContentInfo
                // Copying the caller's extras keeps their Bundle unchanged while the platform
                // InputContentInfo is added to the copy.
                bundle = if (bundle != null) {
                    Bundle(bundle)
                } else {
                    Bundle()
                }
                bundle.putParcelable(
                    "androidx.core.view.extra.INPUT_CONTENT_INFO",
                    inputContentInfo
                )
            }
        }
        val info = contentInfo
        val impl = info
        val descriptionMimeTypes = impl.description
        val uri = impl.contentUri
        val linkUri = impl.linkUri
        // The description supplies the clip's label and MIME types, and the single item carries
        // the content URI.
        val clipData = ClipData(
            descriptionMimeTypes,
            ClipData.Item(uri)
        )
        val compat: ReceivedContent.Builder
        if (Build.VERSION.SDK_INT >= 31) {
            // Source 2 is ContentInfoCompat.SOURCE_INPUT_METHOD, telling receivers the content
            // came from a keyboard.
            compat = ReceivedContent.Builder(clipData, 2)
        } else {
            val builderCompat = ReceivedContent.Builder(clipData, 2)
            compat = builderCompat
        }
        // Both the link URI and the bundle may be null.
        compat.setLinkUri(linkUri)
        compat.setExtras(bundle)
        val payload = compat.build()
        val view = target as View
        // Content counts as inserted when the view consumed all of it.
        return ViewCompat.performReceiveContent(view, payload) == null
    }

    override fun getValue(): Any? {
        // Calls the provider on every request, so any caching is up to the provider.
        return (target as ValueSource<*>).get()
    }

    /**
     * The result comes as key then bundle, the order the function takes them in.
     */
    override fun onFragmentResult(key: String, bundle: Bundle) {
        (target as Function2<String, Bundle, Unit>).invoke(key, bundle)
    }

    /**
     * Only kind 7 is handled: RESULT_OK navigates the parent activity to the create/edit order
     * screen, and any other result code does nothing.
     */
    override fun onActivityResult(output: Any?) {
        when (kind) {
            7 -> {
                val result = output as ActivityResult
                val self = target as DriverFoundPanelFragment
                if (result.resultCode == android.app.Activity.RESULT_OK) {
                    val mainActivity = self.mParentActivity
                    mainActivity.navController.navigate(R.id.nav_create_edit_order)
                }
            }
            else -> {
                // The payment SDK's main form hands its card-payment result to itself here; the
                // SDK keeps that form internal and nothing here registers this kind.
                throw UnsupportedOperationException("payment form result is SDK-internal")
            }
        }
    }

    /**
     * Kind 4 marks the adapter's network monitor as available; every other kind treats target as
     * the personal-area fragment.
     */
    override fun run() {
        when (kind) {
            4 -> {
                val adapter = target as ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter<*>
                adapter.networkMonitor.setAvailable(true)
            }
            else -> {
                val self = target as PersonalAreaMainFragment
                val navController = self.mainActivity.navController
                // With inclusive set to false, destinations above the edit screen are popped and
                // the edit screen stays on top; when it is not on the back stack, the returned
                // false is ignored.
                navController.popBackStack(R.id.nav_personal_area_edit, false)
            }
        }
    }
}
