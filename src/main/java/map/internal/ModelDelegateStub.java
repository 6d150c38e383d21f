/*
 * Abstract binder stub whose final kind field, fixed at construction, selects which transaction
 * table dispatchTransaction applies. Kinds 0 to 15 each have their own case, and every other kind
 * value, negative ones included, falls to the default case. Within a case, the transaction code
 * decides what is read from the parcel, and any code a case does not list returns false at once.
 * Delegate arguments arrive as strong binders and are turned back into typed interfaces, either
 * through MarkerDelegateStub.asInterface or inline through queryLocalInterface with a proxy
 * fallback.
 */
package map.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import common.Preconditions;
import mapsmodel.IndoorBuildingShim;
import mapsshared.BaseStub;
import mapsshared.CircleDelegate;
import mapsshared.CircleDelegateProxy;
import mapsshared.GroundOverlayDelegate;
import mapsshared.GroundOverlayDelegateProxy;
import mapsshared.IndoorBuildingDelegate;
import mapsshared.IndoorBuildingDelegateProxy;
import mapsshared.MarkerDelegateStub;
import mapsshared.PolygonDelegate;
import mapsshared.PolygonDelegateProxy;
import mapsshared.PolylineDelegate;
import mapsshared.PolylineDelegateProxy;

public abstract class ModelDelegateStub extends BaseStub {

    /**
     * Set once by the subclass and never reassigned, so one object always dispatches through the
     * same case; the token does not affect which table is used.
     */
    public final int kind;

    public ModelDelegateStub(String token, int kind) {
        super(token);
        this.kind = kind;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        // Example: kind 6 accepts codes 1, 2 and 3, each reading one marker binder, while kind 6
        // with code 4 returns false without reading the parcel.
        switch (this.kind) {
            case 0:
                if (code != 1) {
                    if (code != 2) {
                        return false;
                    }
                    // A parcel must be read in the order the sender wrote it, and this binder is
                    // the first and only value taken for this code.
                    IBinder readStrongBinder = parcel.readStrongBinder();
                    // A null binder skips the lookup, so the delegate is still null when it
                    // reaches checkNotNull.
                    IndoorBuildingDelegate indoorBuildingDelegate = null;
                    if (readStrongBinder != null) {
                        // queryLocalInterface returns the object itself only when the binder lives
                        // in this process and was registered under this exact descriptor;
                        // otherwise the binder is wrapped in IndoorBuildingDelegateProxy, so a
                        // mistyped descriptor would always take the proxy path.
                        IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IIndoorBuildingDelegate");
                        // The instanceof check covers a local object registered under this
                        // descriptor that does not implement IndoorBuildingDelegate; such an
                        // object is wrapped in a proxy instead of being cast.
                        if (queryLocalInterface instanceof IndoorBuildingDelegate) {
                            indoorBuildingDelegate = (IndoorBuildingDelegate) queryLocalInterface;
                        } else {
                            indoorBuildingDelegate = new IndoorBuildingDelegateProxy(readStrongBinder, "com.google.android.gms.maps.model.internal.IIndoorBuildingDelegate", 1);
                        }
                    }
                    IndoorBuildingShim shim = IndoorBuildingShim.INSTANCE;
                    Preconditions.checkNotNull(indoorBuildingDelegate, "delegate");
                    Preconditions.checkNotNull(shim, "shim");
                    throw null;
                }
                throw null;
            case 1:
                if (code != 1) {
                    return false;
                }
                // Kinds 1, 2, 3, 5, 6 and 10 convert their binder through
                // MarkerDelegateStub.asInterface, while indoor buildings, polygons, polylines,
                // circles and ground overlays use the inline lookup.
                Preconditions.checkNotNull(MarkerDelegateStub.asInterface(parcel.readStrongBinder()));
                throw null;
            case 2:
                if (code != 1) {
                    return false;
                }
                Preconditions.checkNotNull(MarkerDelegateStub.asInterface(parcel.readStrongBinder()));
                throw null;
            case 3:
                if (code != 1) {
                    return false;
                }
                Preconditions.checkNotNull(MarkerDelegateStub.asInterface(parcel.readStrongBinder()));
                throw null;
            case 4:
                if (code != 1) {
                    return false;
                }
                // Kinds 4, 7, 11, 12 and 13 read nothing from the parcel for code 1.
                throw null;
            case 5:
                if (code != 1) {
                    return false;
                }
                Preconditions.checkNotNull(MarkerDelegateStub.asInterface(parcel.readStrongBinder()));
                throw null;
            case 6:
                // Kind 6 is the only kind with three codes, and all three read the same single
                // marker binder.
                if (code == 1) {
                    Preconditions.checkNotNull(MarkerDelegateStub.asInterface(parcel.readStrongBinder()));
                    throw null;
                } else if (code == 2) {
                    Preconditions.checkNotNull(MarkerDelegateStub.asInterface(parcel.readStrongBinder()));
                    throw null;
                } else if (code != 3) {
                    return false;
                } else {
                    Preconditions.checkNotNull(MarkerDelegateStub.asInterface(parcel.readStrongBinder()));
                    throw null;
                }
            case 7:
                if (code != 1) {
                    return false;
                }
                throw null;
            case 8:
                if (code != 1) {
                    return false;
                }
                // Same local-or-proxy lookup as for indoor buildings, here with the
                // IPolygonDelegate descriptor and PolygonDelegateProxy.
                IBinder polygonBinder = parcel.readStrongBinder();
                PolygonDelegate polygonDelegate = null;
                if (polygonBinder != null) {
                    IInterface queryLocalInterface = polygonBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolygonDelegate");
                    if (queryLocalInterface instanceof PolygonDelegate) {
                        polygonDelegate = (PolygonDelegate) queryLocalInterface;
                    } else {
                        polygonDelegate = new PolygonDelegateProxy(polygonBinder, "com.google.android.gms.maps.model.internal.IPolygonDelegate", 1);
                    }
                }
                Preconditions.checkNotNull(polygonDelegate);
                throw null;
            case 9:
                if (code != 1) {
                    return false;
                }
                // Same lookup with the IPolylineDelegate descriptor and PolylineDelegateProxy.
                IBinder polylineBinder = parcel.readStrongBinder();
                PolylineDelegate polylineDelegate = null;
                if (polylineBinder != null) {
                    IInterface queryLocalInterface = polylineBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolylineDelegate");
                    if (queryLocalInterface instanceof PolylineDelegate) {
                        polylineDelegate = (PolylineDelegate) queryLocalInterface;
                    } else {
                        polylineDelegate = new PolylineDelegateProxy(polylineBinder, "com.google.android.gms.maps.model.internal.IPolylineDelegate", 1);
                    }
                }
                Preconditions.checkNotNull(polylineDelegate);
                throw null;
            // Kind 10 accepts codes 1 and 2, and each reads one marker binder.
            case 10:
                if (code == 1) {
                    Preconditions.checkNotNull(MarkerDelegateStub.asInterface(parcel.readStrongBinder()));
                    throw null;
                } else if (code != 2) {
                    return false;
                } else {
                    Preconditions.checkNotNull(MarkerDelegateStub.asInterface(parcel.readStrongBinder()));
                    throw null;
                }
            case 11:
                if (code != 1) {
                    return false;
                }
                throw null;
            case 12:
                if (code != 1) {
                    return false;
                }
                throw null;
            case 13:
                if (code != 1) {
                    return false;
                }
                throw null;
            case 14:
                if (code != 1) {
                    return false;
                }
                // Kind 14 takes a single int as its only argument for code 1.
                parcel.readInt();
                throw null;
            case 15:
                if (code != 1) {
                    return false;
                }
                // Same lookup with the ICircleDelegate descriptor and CircleDelegateProxy.
                IBinder circleBinder = parcel.readStrongBinder();
                CircleDelegate circleDelegate = null;
                if (circleBinder != null) {
                    IInterface queryLocalInterface = circleBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.ICircleDelegate");
                    if (queryLocalInterface instanceof CircleDelegate) {
                        circleDelegate = (CircleDelegate) queryLocalInterface;
                    } else {
                        circleDelegate = new CircleDelegateProxy(circleBinder, "com.google.android.gms.maps.model.internal.ICircleDelegate", 1);
                    }
                }
                Preconditions.checkNotNull(circleDelegate);
                throw null;
            // Any kind outside 0 to 15, for example 16 or -1, lands here and decodes a ground
            // overlay binder for code 1.
            default:
                if (code != 1) {
                    return false;
                }
                IBinder groundOverlayBinder = parcel.readStrongBinder();
                GroundOverlayDelegate groundOverlayDelegate = null;
                if (groundOverlayBinder != null) {
                    IInterface queryLocalInterface = groundOverlayBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IGroundOverlayDelegate");
                    if (queryLocalInterface instanceof GroundOverlayDelegate) {
                        groundOverlayDelegate = (GroundOverlayDelegate) queryLocalInterface;
                    } else {
                        groundOverlayDelegate = new GroundOverlayDelegateProxy(groundOverlayBinder, "com.google.android.gms.maps.model.internal.IGroundOverlayDelegate", 1);
                    }
                }
                Preconditions.checkNotNull(groundOverlayDelegate);
                throw null;
        }
    }
}
