package com.alralin.cards.otp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Telephony;

import androidx.fragment.app.FragmentActivity;

import o.JavaScriptEvaluator;
import core.OtpConfig;
import core.OtpConfigProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * OTP auto-read on a bank page: the sheet reads each incoming SMS with the server's sender, body and OTP regexes and,
 * on submit, hands the page the script that fills the OTP; an SMS from another sender, or with another text, is not read.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoOtpReadBottomSheetTest {

    public static class BankPage extends FragmentActivity implements JavaScriptEvaluator, OtpConfigProvider {
        final List<String> scripts = new ArrayList<>();

        @Override protected void onCreate(Bundle savedInstanceState) {
            setTheme(shared.R.style.Theme_MaterialComponents_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override public void evaluate(String script) { scripts.add(script); }

        @Override public OtpConfig getOtpConfig() { return new OtpConfig("#otp", "#go", "#resend", 30, 3, false); }
    }

    /** GSM SMS-DELIVERs whose 7-bit body reads "482913 is your OTP". */
    private static final String FROM_BANK = "00040C9119896745230100006280129173140812349C2C179B81D27350FE5D97839E5428";
    private static final String FROM_OTHER = "00040B911346610089F600006280129173140812349C2C179B81D27350FE5D97839E5428";
    /** The bank's SMS-DELIVER whose body reads "482913 is your PIN". */
    private static final String OTHER_TEXT = "00040C9119896745230100006280129173140812349C2C179B81D27350FE5D9783A04927";

    /** The SMS_RECEIVED broadcast of one GSM PDU (hex). */
    public static Intent sms(String hex) {
        byte[] pdu = new byte[hex.length() / 2];
        for (int i = 0; i < pdu.length; i++) {
            pdu[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        Intent intent = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        intent.putExtra("pdus", new Object[] {pdu});
        intent.putExtra("format", "3gpp");
        return intent;
    }

    @Test
    public void readsTheBankOtpAndFillsThePage() {
        BankPage page = Robolectric.buildActivity(BankPage.class).setup().get();
        AutoOtpReadBottomSheet sheet = new AutoOtpReadBottomSheet();
        Bundle args = new Bundle();
        args.putString("SR", "^\\+9198");
        args.putString("MBR", "your OTP");
        args.putString("OTPR", "\\d{6}");
        sheet.setArguments(args);
        page.getSupportFragmentManager().beginTransaction().add(sheet, "AORBS").commitNow();

        android.widget.TextView otp = sheet.getView().findViewById(shared.R.id.tv_otp);

        page.sendBroadcast(sms(FROM_OTHER));
        page.sendBroadcast(sms(OTHER_TEXT));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", otp.getText().toString());

        page.sendBroadcast(sms(FROM_BANK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("482913", otp.getText().toString());
        sheet.getView().findViewById(shared.R.id.submit_otp).performClick();
        assertEquals(1, page.scripts.size());
        assertTrue(page.scripts.get(0).contains("i.value=\"482913\""));
    }
}
