/*
 * Lets the user pick a route address by moving a Yandex map under an animated pin, and returns the
 * chosen point to the caller. onCreate reads the address type, start point and corporate flag from
 * the intent that IntentFactory builds, preloads a pair of Lottie animations for that type, and
 * centers the camera on the start point or else on the device's last known location. The lifecycle
 * callbacks keep the map, its camera listener and location updates running only between start and
 * stop, or resume and pause. The action button returns the view model's current route point under
 * RESULT_ADDRESS and finishes, while the close button finishes without setting a result.
 */
package com.privatix.taxiritm.ui.order.make.pickaddress

import com.airbnb.lottie.RenderMode as M_2
import com.airbnb.lottie.LottieComposition as g_2
import com.airbnb.lottie.LottieCompositionFactory as o_2
import pickonmap.AddressType
import app.ui.pickaddress.DropResultListener
import app.ui.pickaddress.DropResultObserver
import app.ui.pickaddress.DropResultSetter
import app.ui.pickaddress.MapCameraListener
import app.ui.pickaddress.PickAddressViewModel
import app.ui.pickaddress.PickupResultListener
import app.ui.pickaddress.PickupResultObserver
import addresspick.ResultActivity
import app.ui.pickaddress.ResultDispatcher
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.callbacks.ActionHandler
import app.callbacks.FunctionHandler
import clicks.ClickListenerWrapper
import com.privatix.taxiritm.network.models.RoutePointDTO
import com.google.android.gms.maps.model.LatLng
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView
import app.di.DefaultLocation
import app.ui.binding2.MapControlsBinding
import app.profile.CallbackDispatcher2
import app.profile.ProfileLambda
import app.location.LocationTracker
import app.data.location.PlacesDataSource

class PickAddressActivity : ResultActivity() {
    var repository: PlacesDataSource? = null
    var mapView: MapView? = null
    var addressType = AddressType.FROM
    var autoCentering = true
    var instantCameraMove = false
    lateinit var locationManager: LocationTracker
    var restoreState = false
    var pendingJobFirst: g_2? = null
    var pendingJobSecond: g_2? = null
    val viewModel = PickAddressViewModel()
    val cameraListener = MapCameraListener(this)
    var binding: MapControlsBinding? = null

    /**
     * Moves the camera to a full camera position with a smooth 0.3 s animation, or jumps there at
     * once when instantCameraMove is true; it does nothing while mapView is still null.
     */
    fun moveCamera(
        position: CameraPosition
    ) {
        // Failed camera moves are ignored
        try {
            val view = mapView;
            if (view != null) {
                if (!instantCameraMove) {
                    view.map.move(position, Animation(Animation.Type.SMOOTH, 0.3f), null);
                } else {
                    view.map.move(position);
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun initViews() {
    }

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any binding!! access below, and binding and mapView are
        // assigned only in this method.
        binding = DataBindingUtil.setContentView(this, 2131558494);
        binding!!.setMapPresenter(viewModel);
        binding!!.actionButton.setOnClickListener(ClickListenerWrapper {
            val resultIntent = Intent();
            // The result is whatever point the view model holds at click time, which can be null
            // after moveToCurrentLocation has cleared it.
            resultIntent.putExtra("RESULT_ADDRESS", viewModel.routePoint.get());
            setResult(-1, resultIntent);
            finish();
        });
        binding!!.closeButton.setOnClickListener(ClickListenerWrapper {
            finish();
        });
        val getStringExtra = getIntent().getStringExtra("ADDRESS_TYPE");
        val getBooleanExtra = intent.getBooleanExtra("CORP_STATE", false);
        val getParcelableExtra = intent.getParcelableExtra<RoutePointDTO>("START_ADDRESS");
        // A missing extra falls back to AddressType.FROM, the field's initial value; a string that
        // names no constant makes valueOf throw IllegalArgumentException.
        addressType = AddressType.valueOf(getStringExtra ?: addressType.name);
        viewModel.routePoint.set(getParcelableExtra);
        viewModel.isCorporate.set(getBooleanExtra);
        // Preload the two animations for the selected address type: the first (lifted pin) plays
        // while the camera moves, the second (dropped pin) when it stops
        when (addressType.ordinal) {
            // Each ordinal loads its own pair of raw animation resources, and an ordinal outside 0
            // to 2 loads none.
            0 -> {
                o_2.fromRawRes(this, 2131951631).addListener(ResultDispatcher(0, this));
                o_2.fromRawRes(this, 2131951625).addListener(DropResultListener(this));
            }
            1 -> {
                o_2.fromRawRes(this, 2131951632).addListener(PickupResultObserver(this));
                o_2.fromRawRes(this, 2131951626).addListener(DropResultObserver(this));
            }
            2 -> {
                o_2.fromRawRes(this, 2131951633).addListener(PickupResultListener(this));
                o_2.fromRawRes(this, 2131951627).addListener(DropResultSetter(this));
            }
        }
        val animationView = binding!!.animation;
        animationView.setLayerType(2, null);
        binding!!.animation.setRenderMode(M_2.HARDWARE);
        mapView = binding!!.mapView;
        val routePoint = viewModel.routePoint.get();
        // A start address from the caller takes priority; without one, the camera goes to the last
        // known location or to the default location.
        if (routePoint == null) {
            moveToCurrentLocation();
        } else {
            moveCameraTo(routePoint.geoPoint);
        }
        binding!!.locateButton.setOnClickListener(ClickListenerWrapper(ActionHandler(2, this)));
        binding!!.menuButton.setOnClickListener(ClickListenerWrapper(ProfileLambda(2, this)));
        binding!!.zoomOutButton.setOnClickListener(ClickListenerWrapper(FunctionHandler(3, this)));
        val isCorporate = viewModel.isCorporate.get() ?: false;
        binding!!.btnMakePanel.setVisibility(if (isCorporate) 8 else 0);
    }

    override fun onPause() {
        super.onPause();
        locationManager.stopLocationUpdates();
    }

    override fun onResume() {
        super.onResume();
        // Location updates run only between onResume and onPause, and every resume re-centers the
        // camera while no route point is set.
        locationManager.startLocationUpdates(CallbackDispatcher2(5, this));
        if (viewModel.routePoint.get() == null) {
            moveToCurrentLocation();
        }
    }

    override fun onStart() {
        super.onStart();
        // MapKit is started before the map view and is stopped after it in onStop; the camera
        // listener is attached only while the activity is started.
        MapKitFactory.getInstance().onStart();
        mapView?.onStart();
        mapView?.map?.addCameraListener(cameraListener);
    }

    override fun onStop() {
        mapView?.onStop();
        mapView?.map?.removeCameraListener(cameraListener);
        MapKitFactory.getInstance().onStop();
        super.onStop();
    }

    /**
     * Centers the camera on the coordinates at zoom 16, with no azimuth or tilt, using a 1 s
     * smooth animation; null coordinates or a null map view leave the camera unchanged. Unlike
     * moveCamera, it ignores instantCameraMove.
     */
    fun moveCameraTo(
        addressDetails: LatLng?
    ) {
        val view = mapView;
        if (view != null && addressDetails != null) {
            view.map.move(CameraPosition(Point(addressDetails.latitude, addressDetails.longitude), 16.0f, 0.0f, 0.0f), Animation(Animation.Type.SMOOTH, 1.0f), null);
        }
    }

    fun moveToCurrentLocation() {
        // Clearing the point first means that onResume keeps re-centering and the action button
        // returns null until another point is set; with no last location, the camera goes to
        // DefaultLocation.MOSCOW_LOCATION.
        viewModel.routePoint.set(null);
        val getBestLastLocation = locationManager.getBestLastLocation();
        val latLng = if (getBestLastLocation == null) {
            null;
        } else {
            LatLng(getBestLastLocation.getLatitude(), getBestLastLocation.getLongitude());
        }
        if (latLng != null) {
            moveCameraTo(latLng);
        } else {
            moveCameraTo(DefaultLocation.MOSCOW_LOCATION);
        }
    }

    companion object {
        @JvmField
        val defaultZero = 0
    }

    object IntentFactory {
        /**
         * Builds the launch intent with the same extra keys that onCreate reads; a null
         * addressType stores a null name, which onCreate turns into AddressType.FROM.
         */
        fun createIntent(
            packageContext: Context,
            routeDetails: RoutePointDTO?,
            addressType: AddressType?,
            isCorp: Boolean
        ): Intent {
            val intent = Intent(packageContext, PickAddressActivity::class.java);
            intent.putExtra("ADDRESS_TYPE", addressType?.name);
            intent.putExtra("START_ADDRESS", routeDetails);
            intent.putExtra("CORP_STATE", isCorp);
            return intent;
        }
    }
}
