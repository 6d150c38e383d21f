/*
 * Base for LeaveReceiver that injects its dependencies on the first broadcast it receives. It gets
 * the component from the receiving Context via BroadcastReceiverComponentManager and passes this
 * instance to LeaveReceiverInjector.
 */
package app.injection;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.privatix.taxiritm.services.LeaveReceiver;

public abstract class HiltLeaveReceiver extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injects once, on the first broadcast.
        if (!injected) {
            // The lock plus a second check keeps concurrent first broadcasts from injecting twice.
            // injected is set only after injection returns, so a failure leaves it false and the
            // next broadcast tries again.
            synchronized (lock) {
                if (!injected) {
                    LeaveReceiverInjector entryPoint =
                            (LeaveReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context);
                    entryPoint.injectLeaveReceiver((LeaveReceiver) this);
                    injected = true;
                }
            }
        }
    }
}
