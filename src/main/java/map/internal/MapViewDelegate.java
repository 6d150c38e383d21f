/*
 * Declares the remote side of a map view: lifecycle methods, getView returning the view wrapped in
 * an IObjectWrapper, and getMapAsync delivering the map through an OnMapReadyCallback. Compared
 * with MapFragmentDelegate, it has no initialize, onCreateView or onDetach.
 */
package map.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import dynamic.IObjectWrapper;

public interface MapViewDelegate extends IInterface {
    void onDestroy() throws RemoteException;
    void onPause() throws RemoteException;
    void onResume() throws RemoteException;
    void onCreate(Bundle args) throws RemoteException;

    IObjectWrapper getView() throws RemoteException;

    void onSaveInstanceState(Bundle args) throws RemoteException;
    void onDestroyView() throws RemoteException;
    void onLowMemory() throws RemoteException;
    void onStart() throws RemoteException;
    void onStop() throws RemoteException;
    void onInflate(Bundle args) throws RemoteException;

    void getMapAsync(OnMapReadyCallback callback) throws RemoteException;
}
