/*
 * Declares the remote side of a map fragment, with each lifecycle callback as its own method, plus
 * view creation and a request for the map. Context, inflater and container cross the boundary as
 * ObjectWrapper values, and the created view comes back as an IObjectWrapper. The map itself is
 * delivered through an OnMapReadyCallback such as OnMapReadyCallbackStub.
 */
package map.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;

public interface MapFragmentDelegate extends IInterface {
    void initialize(ObjectWrapper context, GoogleMapOptions options, Bundle args) throws RemoteException;

    void onDestroy() throws RemoteException;
    void onPause() throws RemoteException;
    void onResume() throws RemoteException;
    void onCreate(Bundle args) throws RemoteException;

    /**
     * Unlike MapViewDelegate, which has only getView, view creation here takes a wrapped inflater,
     * a wrapped container and a saved-state Bundle.
     */
    IObjectWrapper onCreateView(ObjectWrapper inflater, ObjectWrapper container, Bundle args) throws RemoteException;

    void onSaveInstanceState(Bundle args) throws RemoteException;
    void onDestroyView() throws RemoteException;
    void onLowMemory() throws RemoteException;
    void onStart() throws RemoteException;
    void onStop() throws RemoteException;
    void onInflate(Bundle args) throws RemoteException;
    void onDetach() throws RemoteException;

    /**
     * Returns void, so any GoogleMapDelegate must come back through the callback's onMapReady.
     */
    void getMapAsync(OnMapReadyCallback callback) throws RemoteException;
}
