/*
 * Calls onReceive on both SMS receivers directly with hand-built intents, without dispatching any
 * broadcast. The telephony receiver gets one 3GPP PDU and must pass the sender and the decoded
 * body to its lambda. The retriever receiver gets status intents and reports to a Heard listener,
 * which logs each callback as a string. One list comparison therefore checks both the order and
 * the content of the callbacks.
 */
package com.alralin.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * OTP auto-read: the telephony receiver hands each SMS to its listener, and the SMS Retriever receiver passes the
 * retrieved message on or, when the wait ends without one, reports a timeout.
 */
@RunWith(RobolectricTestRunner.class)
public class OtpSmsReceiversTest {
    /**
     * Passed to each onReceive call.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    /** A GSM SMS-DELIVER from +31641600986 whose 7-bit body reads "How are you?". */
    private static byte[] deliverPdu() {
        String hex = "07911326040000F0040B911346610089F60000208062917314080CC8F71D14969741F977FD07";
        // Two hex digits make one byte; parseInt gives 0–255 and the cast wraps values above 127,
        // so "F0" (240) becomes −16.
        byte[] pdu = new byte[hex.length() / 2];
        for (int i = 0; i < pdu.length; i++) {
            pdu[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return pdu;
    }

    @Test
    public void telephonyReceiverPassesSenderAndBody() {
        List<String> heard = new ArrayList<>();
        TelephonySmsBroadcastReceiver receiver = new TelephonySmsBroadcastReceiver((sender, message) -> heard.add(sender + "|" + message));
        Intent intent = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        // "pdus" holds an array of raw PDUs, and "format" 3gpp marks them as GSM, the shape of an
        // SMS_RECEIVED broadcast.
        intent.putExtra("pdus", new Object[] {deliverPdu()});
        intent.putExtra("format", "3gpp");

        receiver.onReceive(context, intent);

        assertEquals(List.of("+31641600986|How are you?"), heard);
    }

    /**
     * Logs each callback as a string, in the order the receiver calls them.
     */
    private static class Heard implements SmsRetrieverBroadcastReceiver.Listener {
        final List<String> events = new ArrayList<>();

        @Override public void onConsentIntent(Intent intent) { events.add("consent"); }
        @Override public void onSmsReceived(String message) { events.add("sms:" + message); }
        @Override public void onSmsTimeout() { events.add("timeout"); }
    }

    private static Intent retrieved(int statusCode, String message) {
        Intent intent = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION);
        // The status code decides which callback the receiver invokes.
        intent.putExtra(SmsRetriever.EXTRA_STATUS, new Status(statusCode));
        // A null message leaves the extra out, as a timeout broadcast does.
        if (message != null) {
            intent.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message);
        }
        return intent;
    }

    @Test
    public void retrieverPassesMessageAndReportsTimeouts() {
        SmsRetrieverBroadcastReceiver receiver = new SmsRetrieverBroadcastReceiver();
        Heard heard = new Heard();
        receiver.setListener(heard);
        // In RETRIEVER mode a success passes its message to onSmsReceived.
        receiver.setSmsRetrieverType(SmsRetrieverBroadcastReceiver.SmsRetrieverType.RETRIEVER);

        receiver.onReceive(context, retrieved(CommonStatusCodes.SUCCESS, "<#> 482913 is your OTP"));
        receiver.onReceive(context, retrieved(CommonStatusCodes.TIMEOUT, null));
        // In consent mode a success without the consent intent still ends the wait.
        receiver.setSmsRetrieverType(SmsRetrieverBroadcastReceiver.SmsRetrieverType.CONSENT);
        // No consent intent is attached, so the success ends the wait as a timeout instead of
        // asking for consent.
        receiver.onReceive(context, retrieved(CommonStatusCodes.SUCCESS, null));

        assertEquals(List.of("sms:<#> 482913 is your OTP", "timeout", "timeout"), heard.events);
        // Confirms that onConsentIntent never ran, including in consent mode.
        assertTrue(heard.events.stream().noneMatch("consent"::equals));
    }
}
