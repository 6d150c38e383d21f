/*
 * Binder IPC interface for posting a notification into another process. Proxy2 writes the
 * interface token, package, id, tag and an optional notification into a Parcel, then sends it as a
 * one-way transaction to its remote binder. Each '$' in the descriptor is turned into '.', and
 * sender and receiver must use the same token.
 */
package support.notification;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface NotificationSideChannel extends IInterface {
    String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');

    void postNotification(String str, int i, String str2, Notification notification) throws RemoteException;

    public static abstract class Stub extends Binder implements NotificationSideChannel {
        public static final int DEFAULT_FLAGS = 0;

        public static final class Proxy2 implements NotificationSideChannel {
            /**
             * Must be set before postNotification is called; asBinder returns this same binder.
             */
            public IBinder remote;

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void postNotification(String pkg, int id, String tag, Notification notification) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    // The token goes first so the receiving side can check that the call is meant
                    // for this interface before reading the arguments.
                    _data.writeInterfaceToken(NotificationSideChannel.DESCRIPTOR);
                    _data.writeString(pkg);
                    _data.writeInt(id);
                    _data.writeString(tag);
                    // A 1 or 0 marker comes before the notification so the receiver knows whether
                    // to read one; a null notification is sent as the 0 marker alone.
                    if (notification != null) {
                        _data.writeInt(1);
                        notification.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Transaction code 1 with flag 1, which is Binder's one-way flag, so the call
                    // returns without waiting and no reply parcel is passed.
                    this.remote.transact(1, _data, null, 1);
                } finally {
                    // Recycling in finally returns the parcel to the pool even when transact
                    // throws RemoteException.
                    _data.recycle();
                }
            }
        }
    }
}
