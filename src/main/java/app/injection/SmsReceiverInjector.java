/*
 * Component entry point that injects dependencies into an SMSReceiver.
 */
package app.injection;

import com.privatix.taxiritm.services.SMSReceiver;

public interface SmsReceiverInjector {
    void injectSmsReceiver(SMSReceiver alarmReceiver);
}
