/*
 * Listens for incoming SMS broadcasts while its fragment is resumed. It joins the message text,
 * takes the first run of six digits and posts it on the default EventBus as an OtpEvent. onResume
 * registers the receiver for the SMS-received action through the fragment's context, and onPause
 * unregisters it, so it only works once added as an observer of that lifecycle. The fragment is
 * held weakly, so the receiver does not keep it alive.
 */
package com.app.dream11;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.SmsMessage;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import o.OtpEvent;
import o.ReceiverLog;
import o.TextChecks;

import org.greenrobot.eventbus.EventBus;

public class SMSReceiver extends BroadcastReceiver implements
        DefaultLifecycleObserver {

    private final ReceiverLog logHelper = new ReceiverLog(this);
    /**
     * get() returns null once the fragment has been collected; both lifecycle callbacks
     * dereference it inside a try, so that case is logged rather than thrown.
     */
    private final WeakReference<Fragment> fragmentRef;

    public SMSReceiver(Fragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        SmsMessage[] msgs;

        String msgFrom = null;
        String msgBody = "";
        if (intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // A long SMS arrives as several PDUs under "pdus". Each is decoded and their
                // bodies are appended in order, and the sender is taken from the last part that
                // decoded.
                Object[] pdus = (Object[]) bundle.get("pdus");
                if (pdus != null) {
                    msgs = new SmsMessage[pdus.length];
                    // An exception on any PDU ends the loop, but the text and sender gathered
                    // before it are still scanned below.
                    try {

                        for (int i = 0; i < pdus.length; i++) {
                            msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                            if (msgs[i] != null) {
                                msgBody = msgBody + msgs[i].getMessageBody().toString();
                                msgFrom = msgs[i].getOriginatingAddress();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // msgFrom is set only when at least one PDU decoded, so an intent whose parts
                    // all failed posts nothing.
                    if (msgFrom != null && msgBody != null) {
                        String otpMessage = extractOtp(msgBody);
                        if (!TextChecks.isEmpty(otpMessage)) {
                          // extractOtp returns either exactly six digits or an empty string, so a
                          // non-empty result always passes this check; the event carries the code
                          // and 0.
                          if(otpMessage.length() == 6) {
                              OtpEvent otpMessage1 = new OtpEvent(otpMessage, 0);
                              EventBus.getDefault().post(otpMessage1);
                          }
                        }
                    }
                }
            }
        }
    }

    private static String extractOtp(String msgBody) {
        // Unanchored, so the first six digits of a longer run win: "code 12345678" yields
        // "123456", and text with no such run yields "".
        Pattern p = Pattern.compile("(\\d{6})");
        Matcher m = p.matcher(msgBody);
        return m.find() ? m.group(1) : "";
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        try {
            // Registering here and unregistering in onPause keeps the pair balanced across each
            // resume/pause cycle; a missing fragment or context throws and is logged.
            fragmentRef.get().getContext().registerReceiver(this, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
        } catch (Exception e) {
            ReceiverLog.log("Error while Telephony registering", e);
        }
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        try {
            // If registration in onResume failed, unregisterReceiver throws
            // IllegalArgumentException for the unknown receiver, and the catch logs it.
            fragmentRef.get().getContext().unregisterReceiver(this);
        } catch (Exception e) {
            ReceiverLog.log("Error while Telephony registering", e);
        }
    }
}
