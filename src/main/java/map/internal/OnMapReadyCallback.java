/*
 * Callback interface with a single onMapReady method that receives a GoogleMapDelegate.
 */
package map.internal;

import android.os.IInterface;

public interface OnMapReadyCallback extends IInterface {
    void onMapReady(GoogleMapDelegate googleMapDelegate);
}
