/*
 * Declares the remote interface a client uses to drive one map. Through it a client adds shapes
 * and overlays, each of which comes back as its own delegate interface; reads and changes camera,
 * zoom, type, style and layer settings; and registers listeners. Every method declares
 * RemoteException, so any call can fail as a Binder call and callers must catch it.
 * OnMapReadyCallbackStub builds instances of this interface from a binder, using either the local
 * object or a GoogleMapDelegateProxy. getProjection returns a Projection, which ProjectionProxy
 * implements, and getUiSettings returns a UiSettingsDelegate, which MapDelegateProxy implements.
 */
package map.internal;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

import dynamic.ObjectWrapper;
import mapsadapter.InfoWindowAdapterStub;
import mapsmodel.CircleOptions;
import mapsmodel.GroundOverlayOptions;
import mapsmodel.MapStyleOptions;
import mapsmodel.MarkerOptions;
import mapsmodel.PolygonOptions;
import mapsmodel.PolylineOptions;
import mapsmodel.TileOverlayOptions;
import mapsshared.CircleDelegate;
import mapsshared.GroundOverlayDelegate;
import mapsshared.IndoorBuildingDelegate;
import mapsshared.MarkerDelegate;
import mapsshared.PolygonDelegate;
import mapsshared.PolylineDelegate;
import mapsshared.TileOverlayDelegate;

/**
 * Extending IInterface requires asBinder, which ties each implementation to the binder that
 * carries its calls.
 */
public interface GoogleMapDelegate extends IInterface {
    /**
     * Each add method takes an options value and returns a separate delegate for later calls on
     * that one object; CircleDelegate is also the type ModelDelegateStub decodes for kind 15.
     */
    CircleDelegate addCircle(CircleOptions circleOptions) throws RemoteException;

    void setOnCameraMoveListener(com.google.android.gms.maps.q_2 listener) throws RemoteException;

    void setOnCameraMoveCanceledListener(com.google.android.gms.maps.r_2 listener) throws RemoteException;

    void setOnMapClickListener(com.google.android.gms.maps.h_2 listener) throws RemoteException;

    TileOverlayDelegate addTileOverlay(TileOverlayOptions tileOverlayOptions) throws RemoteException;

    /**
     * setIndoorEnabled and setMapStyle are the only setters here that return a boolean; all the
     * others return void.
     */
    boolean setIndoorEnabled(boolean enabled) throws RemoteException;

    Projection getProjection() throws RemoteException;

    void setOnPoiClickListener(com.google.android.gms.maps.x_2 listener) throws RemoteException;

    void setOnMapLongClickListener(com.google.android.gms.maps.a_2 listener) throws RemoteException;

    boolean isIndoorEnabled() throws RemoteException;

    void setLatLngBoundsForCameraTarget(LatLngBounds latLngBounds) throws RemoteException;

    GroundOverlayDelegate addGroundOverlay(GroundOverlayOptions groundOverlayOptions) throws RemoteException;

    void setOnInfoWindowClickListener(com.google.android.gms.maps.c_2 listener) throws RemoteException;

    UiSettingsDelegate getUiSettings() throws RemoteException;

    boolean isTrafficEnabled() throws RemoteException;

    void setOnMarkerClickListener(com.google.android.gms.maps.o_2 listener) throws RemoteException;

    /**
     * All four padding values are plain ints in left, top, right, bottom order, so swapped
     * arguments still compile; callers and implementations must keep this order.
     */
    void setPadding(int left, int top, int right, int bottom) throws RemoteException;

    void setOnMarkerDragListener(com.google.android.gms.maps.m_2 listener) throws RemoteException;

    void setOnCameraIdleListener(com.google.android.gms.maps.n_2 listener) throws RemoteException;

    /**
     * Takes the concrete InfoWindowAdapterStub class rather than an interface, so only subclasses
     * of that stub can be passed.
     */
    void setInfoWindowAdapter(InfoWindowAdapterStub adapter) throws RemoteException;

    void setOnMyLocationClickListener(com.google.android.gms.maps.k_2 listener) throws RemoteException;

    PolylineDelegate addPolyline(PolylineOptions polylineOptions) throws RemoteException;

    void stopAnimation() throws RemoteException;

    float getMinZoomLevel() throws RemoteException;

    void setOnMyLocationButtonClickListener(com.google.android.gms.maps.v_2 listener) throws RemoteException;

    MarkerDelegate addMarker(MarkerOptions markerOptions) throws RemoteException;

    void setTrafficEnabled(boolean enabled) throws RemoteException;

    /**
     * A style can be given either as MapStyleOptions here, which returns a boolean, or as a String
     * through setMapStyleResource, which returns nothing.
     */
    boolean setMapStyle(MapStyleOptions style) throws RemoteException;

    void setOnCircleClickListener(com.google.android.gms.maps.d_2 listener) throws RemoteException;

    PolygonDelegate addPolygon(PolygonOptions polygonOptions) throws RemoteException;

    /**
     * The callback parameter has the same type that SnapshotCallbackStub casts itself to before
     * passing on a Bitmap, so the image arrives through that stub's dispatchTransaction, not as a
     * return value.
     */
    void snapshot(com.google.android.gms.maps.p_2 callback, ObjectWrapper bitmap) throws RemoteException;

    void clear() throws RemoteException;

    void setOnCameraChangeListener(com.google.android.gms.maps.l_2 listener) throws RemoteException;

    void setOnPolylineClickListener(com.google.android.gms.maps.s_2 listener) throws RemoteException;

    /**
     * Returns the same IndoorBuildingDelegate interface that ModelDelegateStub decodes for kind 0,
     * transaction code 2.
     */
    IndoorBuildingDelegate getFocusedBuilding() throws RemoteException;

    /**
     * Returns CameraPosition as a value, the same parcelable type that CameraPositionStub reads.
     */
    CameraPosition getCameraPosition() throws RemoteException;

    /**
     * The map type is a bare int both here and in setMapType, and this interface enforces no range
     * on it.
     */
    int getMapType() throws RemoteException;

    void setOnIndoorStateChangeListener(com.google.android.gms.maps.b_2 listener) throws RemoteException;

    void setOnGroundOverlayClickListener(com.google.android.gms.maps.u_2 listener) throws RemoteException;

    boolean isMyLocationEnabled() throws RemoteException;

    void setOnMapLoadedCallback(com.google.android.gms.maps.i_2 callback) throws RemoteException;

    void setOnMyLocationChangeListener(com.google.android.gms.maps.j_2 listener) throws RemoteException;

    /**
     * Returns an android.location.Location; LocationParcelStub and LocationCallbackStub show the
     * two ways a Location can arrive in a parcel.
     */
    Location getMyLocation() throws RemoteException;

    void setMinZoomPreference(float zoom) throws RemoteException;

    void setMapStyleResource(String style) throws RemoteException;

    void setMyLocationEnabled(boolean enabled) throws RemoteException;

    void setMaxZoomPreference(float zoom) throws RemoteException;

    void setMapType(int type) throws RemoteException;

    void setBuildingsEnabled(boolean enabled) throws RemoteException;

    void setOnInfoWindowLongClickListener(com.google.android.gms.maps.f_2 listener) throws RemoteException;

    void setOnCameraMoveStartedListener(com.google.android.gms.maps.t_2 listener) throws RemoteException;

    boolean isBuildingsEnabled() throws RemoteException;

    void resetMinMaxZoomPreference() throws RemoteException;

    void setOnPolygonClickListener(com.google.android.gms.maps.g_2 listener) throws RemoteException;

    void setOnMapTouchListener(com.google.android.gms.maps.e_2 listener) throws RemoteException;

    float getMaxZoomLevel() throws RemoteException;

    void setOnMarkerInfoWindowListener(com.google.android.gms.maps.w_2 listener) throws RemoteException;
}
