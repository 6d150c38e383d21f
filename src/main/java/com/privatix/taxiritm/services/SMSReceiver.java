/*
 * Turns the SMS Retriever broadcast into a result holding a code and a status, and publishes it to
 * the repository's result holder. Missing extras, a missing status or a missing message text all
 * publish a null code with CommonStatusCodes.ERROR.
 */
package com.privatix.taxiritm.services;

import app.injection.HiltSmsReceiver;

import sms.SmsCodeRepository;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public class SMSReceiver extends HiltSmsReceiver {
    public SmsCodeRepository smsRetriever;

    public void deliverResult(SmsCodeRepository.Result result) {
        smsRetriever.result.setValue(result);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        // Broadcasts with any other action are ignored and publish nothing.
        if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction())) {
            Bundle extras = intent.getExtras();

            if (extras == null) {
                deliverResult(new SmsCodeRepository.Result(null, CommonStatusCodes.ERROR));
            } else {
                Status status = (Status) extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");

                if (status == null) {
                    deliverResult(new SmsCodeRepository.Result(null, CommonStatusCodes.ERROR));
                    return;
                }

                switch (status.getStatusCode()) {
                    case CommonStatusCodes.SUCCESS:
                        // Get SMS message contents
                        String message = (String) extras.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");

                        if (message == null) {
                            deliverResult(new SmsCodeRepository.Result(null, CommonStatusCodes.ERROR));
                            return;
                        }

                        // The code keeps only the digits and then their first five, so "Code:
                        // 12-34-56" becomes "123456" and then "12345".
                        deliverResult(new SmsCodeRepository.Result(message.replaceAll("[^0-9]", "").substring(0, 5), status.getStatusCode()));
                        break;
                    // Any other status, such as a timeout, is passed through unchanged with a null
                    // code.
                    default:
                        deliverResult(new SmsCodeRepository.Result(null, status.getStatusCode()));
                        break;
                }
            }
        }
    }
}
