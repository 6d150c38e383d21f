/*
 * Drives a map view for the order screen: it keeps the map objects it drew (start and finish
 * placemarks, driver placemarks, a route line), moves the camera, and runs two reactive streams.
 * Camera targets pushed into cameraTargetSubject flow through the stream built in onStart; each
 * result is written to the order screen's pickup point and then handled on the main thread. The
 * repeating nearby-drivers request from loadNearbyDrivers is held apart in driversObserver.
 * attachMapView has to run first, because it supplies the mapView and the object collection that
 * many methods need, and those methods do nothing while mapView is null. onStart and onStop2
 * follow the map view's own lifecycle, rebuilding and disposing the subscriptions each time.
 */
package app.map.interactor;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.Timed;
import io.reactivex.rxjava3.subjects.PublishSubject;
import timber.log.Timber;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.location.Location;
import android.util.Pair;

import com.renvorix.taxiritm.uikit.views.PinScreenOverlayLayout;
import com.privatix.taxiritm.R;
import com.privatix.taxiritm.data.domain.models.google.Route;
import com.privatix.taxiritm.data.domain.models.order.Driver;
import com.privatix.taxiritm.data.domain.models.order.Order;
import com.privatix.taxiritm.network.models.RoutePointDTO;
import com.privatix.taxiritm.network.models.drivers.objects.DriversListResponse;
import com.privatix.taxiritm.data.dto.ServerResponse;
import com.privatix.taxiritm.ui.main.MainActivity;
import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.yandex.mapkit.Animation;
import com.yandex.mapkit.MapKitFactory;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.BoundingBoxHelper;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polyline;
import com.yandex.mapkit.map.BaseMapObjectCollection;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.IconStyle;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.map.PolylineMapObject;
import com.yandex.mapkit.map.VisibleRegion;
import com.yandex.mapkit.mapview.MapView;
import com.yandex.runtime.image.ImageProvider;

import app.di.DefaultLocation;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.order2.RouteRequestMapper;
import app.order2.HttpClientFactory;

import app.data.location.DriverSource;
import app.data.location.PlacesDataSource;
import app.data.location.RouteStore;

import app.location.LocationTracker;

import app.net.utils.NetworkUtils;

import route.RouteRepository;
import app.favorites.OrderStateViewActions;

import orders.OrdersState;

import app.geo.DateFormatter;

import app.functions.CompletionAction;
import app.functions.DriversErrorHandler;
import app.callbacks2.CallbackDispatcher;
import app.functions.ErrorConsumer;
import app.functions.ErrorFallback;
import callbacks.ErrorLogger;
import app.functions.ResultConsumer;
import app.functions.ResultFunction;
import callbacks.RetryHandler;
import app.functions.TargetFunction;

import app.profile.TaggedCallback;
import app.profile.ResultRouter;
import app.profile.WrappedCallback;
import app.profile.CallbackRouter;

import app.errors.ErrorReporter;

import app.callbacks3.CallbackHandler;

public final class MapInteractor implements RouteRepository {

    /**
     * Set only by attachMapView; while it is null, camera moves, marker creation and the
     * camera-target emissions are skipped.
     */
    public MapView mapView;
    /**
     * A child collection created by attachMapView, so clear() empties only the objects this class
     * added and leaves the rest of the map alone.
     */
    public MapObjectCollection mapObjects;
    public PlacemarkMapObject startMarker;
    public PlacemarkMapObject finishMarker;
    /**
     * Null when no driver placemarks are shown; showDriverMarkers replaces it with a fresh list,
     * and removeDriverMarkers sets it back to null.
     */
    public LinkedList driverMarkers;
    public PolylineMapObject routeLine;
    public PinScreenOverlayLayout pinOverlay;
    public final MainActivity activity;
    public final OrderStateViewActions orderView;
    public final LocationTracker locationTracker;
    /**
     * routeStore and driverSource are later cast back to RouteRequestMapper and HttpClientFactory
     * in showRoute and loadNearbyDrivers, so the constructor arguments must really be those
     * concrete objects.
     */
    public final RouteStore routeStore;
    public final DriverSource driverSource;
    public final PlacesDataSource placesDataSource;
    public final OrdersState ordersState;
    /**
     * A PublishSubject keeps no values for later subscribers, so a target emitted before onStart
     * subscribes is lost.
     */
    public final PublishSubject<Point> cameraTargetSubject = PublishSubject.create();
    /**
     * Kept outside the disposables composite; it is disposed by hideOrderPanel, which onStop2
     * calls, or replaced by the next loadNearbyDrivers.
     */
    public Disposable driversObserver = null;
    public long updateIntervalMillis = 15000L;
    public boolean tracking = false;
    public boolean autoFollow = false;
    /**
     * Set to true just before the camera is moved by code rather than by the user; nothing in this
     * class sets it back to false.
     */
    public boolean programmaticMove = false;
    /**
     * When true, animateCamera jumps instantly even if the caller asked for an animation.
     */
    public boolean animationsDisabled;
    /**
     * Disposed in onStop2 and only recreated in onStart; in RxJava, anything added to an already
     * disposed composite is disposed right away, so showRoute only takes effect between onStart
     * and onStop2.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The same listener instance is added in attachMapView and in onStart and removed in onStop2.
     */
    public final CameraListener cameraListener = new CameraListener(this);

    /**
     * The route mapper and the HTTP client factory are stored under their interface types and cast
     * back to their concrete classes where they are used.
     */
    public MapInteractor(MainActivity mainActivity, OrderStateViewActions orderView, LocationTracker locationTracker, RouteRequestMapper routeRequestMapper, HttpClientFactory httpClientFactory, PlacesDataSource placesDataSource, OrdersState ordersState) {
        this.activity = mainActivity;
        this.orderView = orderView;
        this.locationTracker = locationTracker;
        this.routeStore = routeRequestMapper;
        this.driverSource = httpClientFactory;
        this.placesDataSource = placesDataSource;
        this.ordersState = ordersState;
    }

    /**
     * Each stored placemark is removed from mapObjects before the list is dropped; it relies on
     * mapObjects being set whenever driverMarkers is non-null, which holds because placemarks are
     * only created through mapObjects.
     */
    public final void removeDriverMarkers() {
        LinkedList linkedList = this.driverMarkers;
        if (linkedList != null) {
            Iterator it = linkedList.iterator();
            while (it.hasNext()) {
                this.mapObjects.remove((PlacemarkMapObject) it.next());
            }
            this.driverMarkers.clear();
        }
        // Null, not an empty list, marks that no driver markers exist.
        this.driverMarkers = null;
    }

    /**
     * Moves the map camera at once or with a one-second smooth animation; any exception thrown by
     * the map is caught and ignored, so callers never see a failure.
     */
    public final void animateCamera(CameraPosition cameraPosition, boolean z) {
        Timber.d("moveCamera: " + cameraPosition + ", anim: " + z);
        try {
            MapView mapView = this.mapView;
            if (mapView != null) {
                // An instant move is used when no animation was requested or when animations are
                // turned off for this instance.
                if (!z || this.animationsDisabled) {
                    mapView.getMap().move(cameraPosition);
                } else {
                    mapView.getMap().move(cameraPosition, new Animation(Animation.Type.SMOOTH, 1.0f), null);
                }
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Replaces the map this class draws on; clear() runs before the new view is stored, so the
     * objects being removed belong to the old collection, and only afterwards is a fresh child
     * collection created on the new map.
     */
    @Override
    public final void attachMapView(MapView mapView) {
        clear();
        this.mapView = mapView;
        this.mapObjects = mapView.getMap().getMapObjects().addCollection();
        mapView.getMap().addCameraListener(this.cameraListener);
    }

    /**
     * Rebuilds the camera-target stream, may seed it with a first target, starts MapKit and the
     * map view, and restarts the pin animation.
     */
    @Override
    public final void onStart() {
        CompositeDisposable compositeDisposable = this.disposables;
        // A disposed CompositeDisposable cannot hold new subscriptions, so the old one is disposed
        // if still live and always replaced by a new one.
        if (!(compositeDisposable == null || compositeDisposable.isDisposed())) {
            this.disposables.dispose();
        }
        this.disposables = new CompositeDisposable();
        PublishSubject<Point> pointSubject = this.cameraTargetSubject;
        // TaggedCallback.test is the network filter; it reads no kind.
        Flowable<Point> targets = pointSubject.filter(new app.callbacks2.TaggedCallback(0, this)).toFlowable(BackpressureStrategy.LATEST);
        Flowable<Point> mappedTargets = targets.map(new TargetFunction(9, this));
        WrappedCallback requestFunction = new WrappedCallback(this);
        // flatMapSingle runs one request per target and merges the results, so results may arrive
        // in a different order than the targets.
        Flowable<Object> requests = mappedTargets.flatMapSingle(requestFunction);
        // If the downstream falls behind, only the newest result is kept and older ones are
        // dropped.
        Flowable<Object> flattened = requests.onBackpressureLatest();
        CameraStub cameraStub = new CameraStub(this);
        // The pickup point is written here, before the thread switch below, so the write happens
        // on whichever thread the request's Single emits on.
        Flowable<Object> withCameraStub = flattened.doOnNext(cameraStub);
        Flowable<Object> retried = withCameraStub.retryWhen(new RetryHandler(2));
        TimeUnit unit = TimeUnit.SECONDS;
        Scheduler scheduler = Schedulers.computation();
        // Wraps each item in Timed, carrying the seconds elapsed since the previous item as
        // measured on the computation scheduler.
        Flowable<Timed<Object>> timed = retried.timeInterval(unit, scheduler);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        int bufferSize = Flowable.bufferSize();
        // delayError is false, so an error reaching this point is delivered on the main thread
        // ahead of any items still queued.
        Flowable<Timed<Object>> observed = timed.observeOn(mainThread, false, bufferSize);
        Flowable<Object> results = observed.map(new ResultFunction(4));
        CompletionAction completionAction = new CompletionAction(9);
        Flowable<Object> withCompletion = results.doOnTerminate(completionAction);
        // The subscription is added to the fresh composite so onStop2 can end it.
        Disposable observer = withCompletion.subscribe(new CallbackRouter(6, this), new ErrorReporter(12));
        this.disposables.add(observer);
        Collection collection = this.ordersState.getOrders();
        // A target is only seeded when there are no orders, or the first order is the Order.EMPTY
        // placeholder.
        if ((collection == null ? true : collection.isEmpty()) || this.ordersState.getOrders().get(0) == Order.EMPTY) {
            RoutePointDTO routePointDTO = null;
            Timber.tag("LIFECYCLE").d("showLocationOnResume: ");
            // The current order's pickup address is used only when the current order is not the
            // empty placeholder.
            Order currentOrder = this.ordersState.getCurrentOrder();
            if (currentOrder != Order.EMPTY) {
                routePointDTO = currentOrder.getAddressFrom();
            }
            // Without a geo point the stream is fed the camera's present target, which then goes
            // through the pipeline subscribed above; this works only because the subscription
            // already exists.
            if (routePointDTO == null || routePointDTO.getGeoPoint() == null) {
                try {
                    MapView mapView = this.mapView;
                    CameraPosition cameraPosition = mapView != null ? mapView.getMap().getCameraPosition() : null;
                    if (cameraPosition != null) {
                        this.cameraTargetSubject.onNext(cameraPosition.getTarget());
                    }
                } catch (Throwable th) {
                    Timber.e(th);
                }
            } else {
                // With a known pickup address the camera jumps, without animation, to it at zoom
                // 17 and nothing is emitted here.
                moveCamera(new Point(routePointDTO.getGeoPoint().latitude, routePointDTO.getGeoPoint().longitude), 17.0f, false);
            }
        }
        // MapKit and the map view are started after the stream setup, and the listener is added
        // again so it is attached even if onStop2 removed it.
        MapKitFactory.getInstance().onStart();
        MapView mapView2 = this.mapView;
        if (mapView2 != null) {
            mapView2.onStart();
            this.mapView.getMap().addCameraListener(this.cameraListener);
        }
        PinScreenOverlayLayout pinScreenOverlayLayout = this.pinOverlay;
        if (pinScreenOverlayLayout != null) {
            // Restarts the pin animation if an overlay has been set.
            pinScreenOverlayLayout.playPin();
        }
    }

    /**
     * Builds a camera position with zero azimuth and tilt at the given zoom; does nothing before
     * attachMapView.
     */
    public final void moveCamera(Point point, float f, boolean z) {
        if (this.mapView != null) {
            animateCamera(new CameraPosition(point, f, 0.0f, 0.0f), z);
        }
    }

    /**
     * Removes everything this class drew; each remove method also nulls its own field, so a later
     * clear() or remove call does nothing more.
     */
    @Override
    public final void clear() {
        removeDriverMarkers();
        removeRouteLine();
        removeFinishMarker();
        removeStartMarker();
        BaseMapObjectCollection baseMapObjectCollection = this.mapObjects;
        if (baseMapObjectCollection != null) {
            // Also removes any other objects added to the child collection outside the tracked
            // fields.
            baseMapObjectCollection.clear();
        }
    }

    /**
     * Replaces all driver placemarks with one per driver that has a location; null drivers and
     * drivers without a location are skipped, and with no mapView or mapObjects the list stays
     * empty.
     */
    public final void showDriverMarkers(List<Driver> list) {
        removeDriverMarkers();
        this.driverMarkers = new LinkedList();
        for (Driver driver : list) {
            if (driver != null && driver.getLocation() != null) {
                MapView mapView = this.mapView;
                if (mapView != null && this.mapObjects != null) {
                    // icon shrinks when zoomed out below 14
                    float scale = Math.min(mapView.getMap().getCameraPosition().getZoom(), 14.0f) / 14.0f;
                    PlacemarkMapObject addPlacemark = this.mapObjects.addPlacemark(new Point(driver.getLocation().latitude, driver.getLocation().longitude));
                    Context context = this.mapView.getContext();
                    float direction = driver.getDirection();
                    // The marker drawable is decoded again for every driver, so each placemark
                    // gets its own rotated bitmap.
                    Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_driver_marker_yandex_new);
                    Matrix matrix = new Matrix();
                    // Rotation by the driver's direction comes first, then scaling, and both are
                    // folded into one matrix applied by createBitmap.
                    matrix.postRotate(direction);
                    matrix.postScale(scale, scale);
                    // The final true turns on filtering, which smooths the pixels of the rotated
                    // and scaled copy.
                    addPlacemark.setIcon(ImageProvider.fromBitmap(Bitmap.createBitmap(decodeResource, 0, 0, decodeResource.getWidth(), decodeResource.getHeight(), matrix, true)));
                    addPlacemark.setDraggable(false);
                    this.driverMarkers.add(addPlacemark);
                }
            }
        }
    }

    /**
     * Fits the camera to the given points: none keeps the target and zooms to 20, one centres on
     * it at zoom 20, and two or more fit a padded box.
     */
    @Override
    public final void fitBounds(LatLng... latLngArr) {
        if (latLngArr.length == 0) {
            setZoom(20.0f);
        } else if (latLngArr.length == 1) {
            LatLng latLng2 = latLngArr[0];
            moveCamera(new Point(latLng2.latitude, latLng2.longitude), 20.0f, true);
        } else {
            // The camera is first animated to the points' polyline bounds, and the padded box
            // below then starts a second animation over it.
            fitRoute(latLngArr);
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng latLng3 : latLngArr) {
                builder.include(latLng3);
            }
            LatLngBounds bounds = builder.build();
            // Latitude is centred by a plain average of the south and north edges of the bounds.
            double centerLatitude = (bounds.southwest.latitude + bounds.northeast.latitude) / 2.0d;
            LatLng southwest = bounds.southwest;
            double west = southwest.longitude;
            double east = bounds.northeast.longitude;
            // bounds crossing the antimeridian have west > east
            LatLng center = new LatLng(centerLatitude, ((!(west <= east) ? 360.0d + east : east) + west) / 2.0d);
            // The center is passed to DateFormatter.offset with 45 and 225, and both results are
            // added to the same builder; include only ever grows the bounds, so the final box
            // contains every input point.
            builder.include(DateFormatter.offset(center, 45.0d));
            builder.include(DateFormatter.offset(center, 225.0d));
            LatLngBounds extendedBounds = builder.build();
            if (this.mapView != null) {
                LatLng northeast = extendedBounds.northeast;
                Point point = new Point(northeast.latitude, northeast.longitude);
                LatLng extendedSouthwest = extendedBounds.southwest;
                // The map's cameraPosition(BoundingBox) gives a position that shows the whole box,
                // from southwest to northeast.
                animateCamera(this.mapView.getMap().cameraPosition(new BoundingBox(new Point(extendedSouthwest.latitude, extendedSouthwest.longitude), point)), true);
            }
        }
    }

    /**
     * Pushes the camera's current target into the stream built by onStart; does nothing before
     * attachMapView.
     */
    @Override
    public final void emitCameraTarget() {
        MapView mapView = this.mapView;
        if (mapView != null) {
            this.cameraTargetSubject.onNext(mapView.getMap().getCameraPosition().getTarget());
        }
    }

    /**
     * Animates the camera to the bounding box of the points, taken as one polyline; it runs even
     * for an empty or single-point array, and whatever the map does with that box is what the
     * camera gets.
     */
    @Override
    public final void fitRoute(LatLng... latLngArr) {
        if (this.mapView != null) {
            LinkedList<Point> linkedList = new LinkedList<>();
            for (LatLng latLng : latLngArr) {
                linkedList.add(new Point(latLng.latitude, latLng.longitude));
            }
            BoundingBox bounds = BoundingBoxHelper.getBounds(new Polyline(linkedList));
            animateCamera(this.mapView.getMap().cameraPosition(bounds), true);
        }
    }

    /**
     * Returns a fixed stream of a single false followed by completion.
     */
    @Override
    public final Observable<Boolean> getCameraMoving() {
        return Observable.just(Boolean.FALSE);
    }

    @Override
    public final LocationTracker getUserLocation() {
        return this.locationTracker;
    }

    /**
     * Removes driver placemarks, hides the order panel view (8 is View.GONE) and stops the
     * repeating drivers request.
     */
    @Override
    public final void hideOrderPanel() {
        removeDriverMarkers();
        ((OrderStateFragment) this.orderView).binding.panelState.setVisibility(8);
        Disposable observer = this.driversObserver;
        if (observer != null && !observer.isDisposed()) {
            this.driversObserver.dispose();
        }
    }

    @Override
    public final boolean isTracking() {
        return this.tracking;
    }

    /**
     * Starts, or with force true restarts, the repeating nearby-drivers request centred on the
     * camera target.
     */
    @Override
    public final void loadNearbyDrivers(boolean z) {
        // Without force, a live request is left running and no new one is made.
        if (!z) {
            Disposable observer = this.driversObserver;
            if (observer != null && !observer.isDisposed()) {
                return;
            }
        }
        // Any earlier request is disposed before the new one replaces it, so only one drivers
        // subscription lives at a time.
        Disposable previousObserver = this.driversObserver;
        if (previousObserver != null && !previousObserver.isDisposed()) {
            this.driversObserver.dispose();
        }
        MapView mapView = this.mapView;
        // 2000 metres is the smallest search radius; a larger visible area raises it to half the
        // screen diagonal.
        int radius = 2000;
        LatLng center;
        if (mapView != null) {
            VisibleRegion visibleRegion = mapView.getMap().getVisibleRegion();
            Location topLeft = NetworkUtils.toLocation(new LatLng(visibleRegion.getTopLeft().getLatitude(), visibleRegion.getTopLeft().getLongitude()));
            Location bottomRight = NetworkUtils.toLocation(new LatLng(visibleRegion.getBottomRight().getLatitude(), visibleRegion.getBottomRight().getLongitude()));
            if (topLeft != null && bottomRight != null) {
                // The cast applies to the float distance before the integer division: a diagonal
                // of 4001.7 m gives 4001 / 2 = 2000, and 10000 m gives 5000.
                int halfDiagonal = (int) topLeft.distanceTo(bottomRight) / 2;
                if (halfDiagonal >= 2000) {
                    radius = halfDiagonal;
                }
            }
            Point target = this.mapView.getMap().getCameraPosition().getTarget();
            center = new LatLng(target.getLatitude(), target.getLongitude());
        } else {
            // With no map view, both the center and the radius of 2000 are still passed on; the
            // center is then null.
            center = null;
        }
        Single<DriversListResponse> request = ((HttpClientFactory) this.driverSource).findNearbyDrivers(center, radius);
        Single<Object> mapped = request.map(new CallbackDispatcher(11, this));
        Single<Object> converted = mapped.map(new CallbackHandler(9, this));
        // onErrorReturn turns a failed request into a value from ErrorFallback, so the repeat
        // below is not ended by that error.
        Single<Object> withFallback = converted.onErrorReturn(new ErrorFallback());
        TaggedCallback driversFunction = new TaggedCallback(10, this);
        Flowable<Object> observable = withFallback.toFlowable();
        // repeatWhen subscribes again to the whole request chain each time the handler's stream
        // signals, and the search position is taken once, at this call, so each repeat uses the
        // same center and radius.
        Flowable<Object> processed = observable.repeatWhen(driversFunction);
        DriversErrorHandler errorHandler = new DriversErrorHandler(7, this);
        Flowable<Object> withErrorHandler = processed.doOnError(errorHandler);
        Disposable observer = withErrorHandler.subscribe(new ResultConsumer(9), new ErrorLogger(5));
        // Held in its own field rather than in disposables, so onStart does not cancel it.
        this.driversObserver = observer;
    }

    /**
     * Order matters: the stream subscriptions and the drivers request are ended before the map
     * view and MapKit are stopped.
     */
    @Override
    public final void onStop2() {
        // The composite is left disposed; onStart must run before new subscriptions such as
        // showRoute can live.
        this.disposables.dispose();
        hideOrderPanel();
        MapView mapView = this.mapView;
        if (mapView != null) {
            mapView.onStop();
            this.mapView.getMap().removeCameraListener(this.cameraListener);
        }
        MapKitFactory.getInstance().onStop();
    }

    /**
     * Adds a placemark at the start point and remembers it in startMarker; needs attachMapView to
     * have set both mapView and mapObjects.
     */
    @Override
    public final void showStartMarker(LatLng latLng) {
        if (this.mapView != null) {
            PlacemarkMapObject addPlacemark = this.mapObjects.addPlacemark(new Point(latLng.latitude, latLng.longitude));
            this.startMarker = addPlacemark;
            addPlacemark.setIcon(ImageProvider.fromResource(this.mapView.getContext(), R.drawable.ic_point_a_yanex));
            this.startMarker.setDraggable(false);
            IconStyle iconStyle = new IconStyle();
            // The anchor is a fraction of the icon size: 0.5 centres it horizontally and 0.84
            // places the map point 84% of the way down the icon.
            iconStyle.setAnchor(new PointF(0.5f, 0.84f));
            this.startMarker.setIconStyle(iconStyle);
        }
    }

    /**
     * Animates one zoom level in around the current target, resetting azimuth and tilt to zero.
     */
    @Override
    public final void zoomIn() {
        MapView mapView = this.mapView;
        if (mapView != null) {
            animateCamera(new CameraPosition(mapView.getMap().getCameraPosition().getTarget(), this.mapView.getMap().getCameraPosition().getZoom() + 1.0f, 0.0f, 0.0f), true);
        }
    }

    /**
     * Without location permission or a map view, the camera jumps to the default location at zoom
     * 17 and that point is emitted; otherwise it moves to the best last known location.
     */
    @Override
    public final void moveCameraToUserLocation(boolean z) {
        boolean hasLocationPermission = LocationTracker.hasLocationPermission(this.activity);
        PublishSubject<Point> pointSubject = this.cameraTargetSubject;
        // Here moveCamera does nothing if mapView is null, but the default point is still emitted
        // so the stream gets a target.
        if (!hasLocationPermission || this.mapView == null) {
            LatLng latLng = DefaultLocation.MOSCOW_LOCATION;
            Point point = new Point(latLng.latitude, latLng.longitude);
            moveCamera(point, 17.0f, false);
            pointSubject.onNext(point);
            return;
        }
        Location location = this.locationTracker.getBestLastLocation();
        Timber.d("moveCameraToUserLocation: %s", location);
        // A missing last location falls back to the same default location as the no-permission
        // case.
        LatLng lastLatLngLocation = location != null ? new LatLng(location.getLatitude(), location.getLongitude()) : null;
        if (lastLatLngLocation == null) {
            lastLatLngLocation = DefaultLocation.MOSCOW_LOCATION;
        }
        Point point2 = new Point(lastLatLngLocation.latitude, lastLatLngLocation.longitude);
        Point target = this.mapView.getMap().getCameraPosition().getTarget();
        double abs = Math.abs(point2.getLatitude() - target.getLatitude());
        double abs2 = Math.abs(point2.getLongitude() - target.getLongitude());
        Timber.d("p1.lat - p2.lat = %s", Double.valueOf(abs));
        Timber.d("p1.lon - p2.lon = %s", Double.valueOf(abs2));
        // The positions count as equal only if both latitude and longitude differ by less than
        // 1e-11 degrees, which in practice needs an identical point.
        boolean z2 = abs < 1.0E-11d && abs2 < 1.0E-11d;
        Timber.d("are equal: %s", Boolean.valueOf(z2));
        if (z2) {
            // When the camera is already there, the current target is emitted at once instead of
            // moving the camera to the same place.
            pointSubject.onNext(this.mapView.getMap().getCameraPosition().getTarget());
            return;
        }
        // The flag is set before the move so it is already true when camera callbacks for this
        // move run.
        this.programmaticMove = true;
        moveCamera(point2, 17.0f, z);
    }

    /**
     * Removes the finish placemark if present and clears the field, so a repeated call does
     * nothing.
     */
    @Override
    public final void removeFinishMarker() {
        PlacemarkMapObject placemarkMapObject = this.finishMarker;
        if (placemarkMapObject != null) {
            Timber.d("remove finish marker %s", placemarkMapObject);
            this.mapObjects.remove(this.finishMarker);
            this.finishMarker = null;
        }
    }

    @Override
    public final void removeRouteLine() {
        PolylineMapObject polylineMapObject = this.routeLine;
        if (polylineMapObject != null) {
            this.mapObjects.remove(polylineMapObject);
            this.routeLine = null;
        }
    }

    /**
     * Unlike the finish marker, a failure while removing is logged and swallowed.
     */
    @Override
    public final void removeStartMarker() {
        PlacemarkMapObject placemarkMapObject = this.startMarker;
        if (placemarkMapObject != null) {
            Timber.d("remove start marker %s", placemarkMapObject);
            try {
                this.mapObjects.remove(this.startMarker);
            } catch (Exception e2) {
                Timber.d("MapInteractor removeStartMarker error: %s", e2.getMessage());
            }
            // The field is cleared even when the removal failed, so the class stops tracking that
            // placemark.
            this.startMarker = null;
        }
    }

    /**
     * Nothing happens until subscription; each subscription moves the camera to the user with
     * animation, turns on auto-follow and emits true.
     */
    @Override
    public final Observable<Boolean> locateMe() {
        return Observable.fromCallable(() -> {
            moveCameraToUserLocation(true);
            setAutoFollow(true);
            return autoFollow;
        });
    }

    @Override
    public final void setAutoFollow(boolean z) {
        this.autoFollow = z;
    }

    /**
     * Keeps the current zoom and only changes the target; ignored before attachMapView.
     */
    @Override
    public final void moveCameraTo(LatLng latLng, boolean z) {
        Point point = new Point(latLng.latitude, latLng.longitude);
        MapView mapView = this.mapView;
        if (mapView != null) {
            moveCamera(point, mapView.getMap().getCameraPosition().getZoom(), z);
        }
    }

    /**
     * Jumps without animation to the tracker's last known position at zoom 17; it reads lastLatLng
     * directly, so that field must be set before this is called.
     */
    @Override
    public final void moveToPickup() {
        this.programmaticMove = true;
        LatLng lastLatLng = this.locationTracker.lastLatLng;
        moveCamera(new Point(lastLatLng.latitude, lastLatLng.longitude), 17.0f, false);
    }

    /**
     * Stores the overlay so onStart can replay its pin animation; a null argument clears it.
     */
    @Override
    public final void setPinOverlay(PinScreenOverlayLayout pinScreenOverlayLayout) {
        this.pinOverlay = pinScreenOverlayLayout;
        if (pinScreenOverlayLayout != null) {
            pinScreenOverlayLayout.playPin();
        }
    }

    /**
     * Animates to the given zoom around the current target, resetting azimuth and tilt to zero.
     */
    @Override
    public final void setZoom(float f) {
        MapView mapView = this.mapView;
        if (mapView != null) {
            animateCamera(new CameraPosition(mapView.getMap().getCameraPosition().getTarget(), f, 0.0f, 0.0f), true);
        }
    }

    /**
     * Adds the finish placemark with the same 0.5, 0.84 anchor as the start marker and keeps it in
     * finishMarker.
     */
    @Override
    public final void showFinishMarker(LatLng latLng) {
        if (this.mapView != null) {
            PlacemarkMapObject addPlacemark = this.mapObjects.addPlacemark(new Point(latLng.latitude, latLng.longitude));
            this.finishMarker = addPlacemark;
            addPlacemark.setIcon(ImageProvider.fromResource(this.mapView.getContext(), R.drawable.ic_point_order_yandex));
            this.finishMarker.setDraggable(false);
            IconStyle iconStyle = new IconStyle();
            iconStyle.setAnchor(new PointF(0.5f, 0.84f));
            this.finishMarker.setIconStyle(iconStyle);
        }
    }

    /**
     * Wraps the array as a list; showDriverMarkers then replaces every existing driver placemark
     * with the new set.
     */
    @Override
    public final void showDrivers(Driver... foundDriverArr) {
        showDriverMarkers(Arrays.asList(foundDriverArr));
    }

    @Override
    public final void stopTracking() {
        this.tracking = false;
    }

    @Override
    public final void zoomOut() {
        MapView mapView = this.mapView;
        if (mapView != null) {
            animateCamera(new CameraPosition(mapView.getMap().getCameraPosition().getTarget(), this.mapView.getMap().getCameraPosition().getZoom() - 1.0f, 0.0f, 0.0f), true);
        }
    }

    /**
     * Looks for a cached route between the two points and requests one only on a miss; either way
     * the route is delivered on the main thread to ResultRouter.
     */
    @Override
    public final void showRoute(LatLng latLng, LatLng latLng2) {
        CompositeDisposable compositeDisposable = this.disposables;
        RouteRequestMapper routeRequestMapper = (RouteRequestMapper) this.routeStore;
        HashMap routeCache = routeRequestMapper.routeCache;
        Route route;
        // The cache is searched key by key with isSameLocation instead of a hash lookup, so keys
        // with slightly different coordinates can still match; the first key that matches both
        // endpoints wins.
        Iterator it = routeCache.keySet().iterator();
        while (true) {
            if (!it.hasNext()) {
                route = null;
                break;
            }
            Pair pair = (Pair) it.next();
            if (NetworkUtils.isSameLocation(latLng, (LatLng) pair.first) && NetworkUtils.isSameLocation(latLng2, (LatLng) pair.second)) {
                route = (Route) routeCache.get(pair);
                break;
            }
        }
        Single<Route> single;
        if (route == null) {
            Object[] originArgs = {latLng.latitude, latLng.longitude};
            Locale locale = Locale.ENGLISH;
            // Locale.ENGLISH keeps the decimal point a dot, and %f gives six decimals, so 55.75,
            // 37.62 becomes "55.750000,37.620000".
            String origin = String.format(locale, "%f,%f", originArgs);
            String destination = String.format(locale, "%f,%f", Double.valueOf(latLng2.latitude), Double.valueOf(latLng2.longitude));
            Single<ServerResponse<List<List<Double>>>> request = routeRequestMapper.api.getRoute(origin, destination);
            RouteResponseFunction routeCallback = new RouteResponseFunction(routeRequestMapper, latLng, latLng2);
            // The network call runs on the io scheduler, and the response is turned into a Route
            // by RouteResponseFunction, given the mapper and both endpoints.
            Single<Route> subscribed = request.map(routeCallback).subscribeOn(Schedulers.io());
            Scheduler mainThread = AndroidSchedulers.mainThread();
            single = subscribed.observeOn(mainThread);
        } else {
            // A cache hit still goes through the same scheduler hops, so the result always arrives
            // asynchronously on the main thread.
            Single<Route> subscribed = Single.just(route).subscribeOn(Schedulers.io());
            Scheduler mainThread = AndroidSchedulers.mainThread();
            single = subscribed.observeOn(mainThread);
        }
        ResultRouter resultRouter = new ResultRouter(9, this);
        ErrorConsumer errorConsumer = new ErrorConsumer(11);
        // Added to disposables, so onStop2 cancels a route request that is still in flight.
        Disposable observer = single.subscribe(resultRouter, errorConsumer);
        compositeDisposable.add(observer);
    }
}

/**
 * The address found at the camera's resting point becomes the order screen's pickup point.
 */
final class CameraStub implements io.reactivex.rxjava3.functions.Consumer<Object> {
    /**
     * Gives access to the order view whose view model gets the pickup point.
     */
    public final MapInteractor interactor;

    CameraStub(MapInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * Called for each result of the camera-target stream; a value that is not a RoutePointDTO
     * throws ClassCastException, which RxJava turns into an error for that stream and hands to its
     * retry handler.
     */
    @Override
    public void accept(Object value) {
        ((OrderStateFragment) interactor.orderView).viewModel.pickupPoint.set((RoutePointDTO) value);
    }
}
