/*
 * Stands up a bare activity holding a headless fragment, resumes an SMSReceiver for it, and sends
 * real SMS_RECEIVED broadcasts built by sms. The test instance subscribes itself to the default
 * EventBus and collects each OtpEvent's code. A message with a six-digit code should yield exactly
 * that code, and one with only a shorter number should yield none.
 */
package com.app.dream11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import o.OtpEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The OTP screen's receiver, registered while the screen is resumed, hands a 6-digit code from an SMS to the OTP bus. */
@RunWith(RobolectricTestRunner.class)
public class SMSReceiverTest {

    /**
     * Filled by onEvent from the bus. It is empty at the start of each test, since JUnit makes a
     * new instance per test.
     */
    private final List<String> codes = new ArrayList<>();
    private FragmentActivity activity;
    private SMSReceiver receiver;

    @Subscribe
    public void onEvent(OtpEvent event) {
        codes.add(event.getOtp());
    }

    @Before
    public void resumeOtpScreen() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment otpScreen = new Fragment();
        // commitNow adds the fragment synchronously, so it is attached before the receiver is
        // built around it.
        activity.getSupportFragmentManager().beginTransaction().add(otpScreen, "otp").commitNow();
        receiver = new SMSReceiver(otpScreen);
        // Registration happens in onResume, so without this call no broadcast reaches the
        // receiver.
        receiver.onResume(otpScreen);
        EventBus.getDefault().register(this);
    }

    @After
    public void leave() {
        // The default bus is process-wide, and unregistering stops later tests' events from
        // reaching this instance.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void smsWithSixDigitCodeReachesOtpBus() {
        activity.sendBroadcast(sms("+919876543210", "Your verification code is 482913. Do not share it."));
        // Broadcast delivery is queued on the main looper, so nothing arrives until the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("482913"), codes);
    }

    @Test
    public void smsWithoutCodeIsIgnored() {
        activity.sendBroadcast(sms("+919876543210", "Your order 4829 has shipped"));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(codes.isEmpty());
    }

    /** The SMS_RECEIVED broadcast the platform sends: one GSM SMS-DELIVER PDU with 7-bit text. */
    private static Intent sms(String from, String text) {
        // No service-centre address (length 00), then the first octet for an SMS-DELIVER.
        StringBuilder pdu = new StringBuilder("00" + "04");
        String digits = from.substring(1);
        // The sender's length in digits comes next, then type 91 for an international number; the
        // leading plus sign is dropped.
        pdu.append(String.format("%02X", digits.length())).append("91");
        // Digits go in nibble-swapped pairs, with F filling an odd count: "+123" gives length 03
        // and bytes 21 F3.
        String padded = digits.length() % 2 == 0 ? digits : digits + "F";
        for (int i = 0; i < padded.length(); i += 2) {
            pdu.append(padded.charAt(i + 1)).append(padded.charAt(i));
        }
        pdu.append("00").append("00").append("52709121000000"); // protocol, 7-bit alphabet, timestamp
        // The user data length counts septets, one per character, not bytes.
        pdu.append(String.format("%02X", text.length()));
        int acc = 0;
        int bits = 0;
        for (char c : text.toCharArray()) {
            // Each character's low 7 bits are packed above the bits already held, and whole bytes
            // leave from the low end, so eight characters fill exactly seven bytes.
            acc |= (c & 0x7F) << bits;
            bits += 7;
            while (bits >= 8) {
                pdu.append(String.format("%02X", acc & 0xFF));
                acc >>>= 8;
                bits -= 8;
            }
        }
        // A final partial byte holds the last bits; there is none when the septet count is a
        // multiple of eight.
        if (bits > 0) {
            pdu.append(String.format("%02X", acc & 0xFF));
        }
        // Turns the hex string back into bytes, two hex digits each.
        byte[] bytes = new byte[pdu.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(pdu.substring(2 * i, 2 * i + 2), 16);
        }
        Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
        // The platform reads one byte array per PDU from pdus, and the 3gpp format tells it to
        // parse them as GSM.
        intent.putExtra("pdus", new Object[] {bytes});
        intent.putExtra("format", "3gpp");
        return intent;
    }
}
