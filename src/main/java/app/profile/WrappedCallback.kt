/*
 * Bundles several callback interfaces over one untyped target, and each method casts t to the type
 * it needs. It covers a profile menu handler, an error consumer that restarts the main activity,
 * an auth failure logger, a map point-to-route mapper and a provider pass-through. An instance
 * works only for the methods whose cast matches its target; the others throw ClassCastException.
 */
package app.profile

import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import app.map.interactor.MapInteractor
import callbacks.BooleanResultListener
import com.privatix.taxiritm.R
import com.privatix.taxiritm.ui.auth.AuthActivity
import com.privatix.taxiritm.ui.main.MainActivity
import com.privatix.taxiritm.ui.new_menu.profile.ProfileFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnFailureListener
import com.yandex.mapkit.geometry.Point
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function as Mapper
import io.reactivex.rxjava3.functions.Consumer as ValueConsumer
import logging.Logger2
import providers.ValueProviders
import javax.inject.Provider as ValueSource
import ui.base.BaseActivity

class WrappedCallback(val t: Any) :
    Toolbar.OnMenuItemClickListener,
    OnFailureListener,
    BooleanResultListener,
    ValueConsumer<Any>,
    ValueProviders.ValueSupplier,
    Mapper<Any, SingleSource<Any>> {

    override fun onMenuItemClick(it: MenuItem): Boolean {
        val profile = t as ProfileFragment
        // Only the uninstall item opens the confirmation dialog, but true is returned for every
        // item, so each click counts as handled.
        if (it.itemId == R.id.uninstall_app) {
            val builder = AlertDialog.Builder(profile.requireContext())
            builder.setTitle(R.string.uninstall_app)
            builder.setMessage(R.string.uninstall_app_description)
            // Confirming runs DialogClickHandler with key 0, which signs the user out through the
            // profile repository.
            builder.setPositiveButton(
                R.string.button_uninstall,
                DialogClickHandler(profile, 0)
            )
            // A null listener leaves the dialog's default behaviour, so Cancel just dismisses it.
            builder.setNegativeButton(R.string.button_cancel, null)
            builder.setCancelable(true)
            builder.show()
        }
        return true
    }

    /**
     * The value must be a Throwable; it is logged before MainActivity.restart is called with a
     * null second argument.
     */
    override fun accept(it: Any) {
        val activity = t as BaseActivity
        Logger2.error(it as Throwable)
        MainActivity.restart(activity, null)
    }

    override fun onFailure(it: Exception) {
        // The cast only checks that the target is an AuthActivity; the exception is logged with an
        // empty message.
        val activity = t as AuthActivity
        Logger2.error(it, "")
    }

    // The value is only type-checked; nothing else is done with it
    override fun onResult(it: Any?) {
        val isUserLocked = it as Boolean
        val activity = t as MainActivity
    }

    /**
     * Copies the Point's latitude and longitude into a LatLng and returns whatever findRoutePoint
     * returns.
     */
    override fun apply(it: Any): SingleSource<Any> {
        val location = it as Point
        val interactor = t as MapInteractor
        val latLng = LatLng(location.latitude, location.longitude)
        // Because of erasure, the cast checks only that the result is a SingleSource, not its item
        // type.
        return interactor.placesDataSource.findRoutePoint(interactor.activity, latLng) as SingleSource<Any>
    }

    /**
     * Delegates to the wrapped provider; the !! throws NullPointerException if the provider
     * returns null.
     */
    override fun get(): Any =
        (t as ValueSource<*>).get()!!
}
