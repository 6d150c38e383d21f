/*
 * Component entry point that injects dependencies into a LeaveReceiver.
 */
package app.injection;

import com.privatix.taxiritm.services.LeaveReceiver;

public interface LeaveReceiverInjector {
    void injectLeaveReceiver(LeaveReceiver leaveReceiver);
}
