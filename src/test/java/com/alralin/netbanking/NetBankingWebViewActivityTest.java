/*
 * Drives the net-banking web page activity under Robolectric. A plain host activity launches it
 * through NetBankingLauncher with a base64url JSON request, and the intent that launch records is
 * used to build the activity. Tests play the web page's part: they call onPageFinished on the
 * WebView client and invoke the page's JavaScript bridge by reflection. They then check the native
 * panels, the OTP sheet's arguments and the last evaluated script. A customer id typed at one
 * opening for a bank code is known at the next opening for the same code. The OTP tests cover both
 * the path with SMS permission and the consent path when the permission is refused.
 */
package com.alralin.netbanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.function.BooleanSupplier;
import o.NetBankingLauncher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

/** Net banking's bank page (its payment is D11PaymentManagerTest's): the login and OTP assist that the server's config drives. */
@RunWith(RobolectricTestRunner.class)
public class NetBankingWebViewActivityTest {
    /**
     * The JSON payment request, encoded with the base64url encoder, which keeps padding by
     * default.
     */
    private static final String REQUEST = Base64.getUrlEncoder().encodeToString(("{\"merchantKey\":\"mk\",\"accountKey\":\"ak\","
            + "\"orderNumber\":\"ORD-NB\",\"amount\":70.0,\"customer\":{\"id\":\"cust-nb\"}}").getBytes(StandardCharsets.UTF_8));

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of idling the main looper and sleeping 20 ms, about 10 s in all; on
        // timeout it returns without failing, and the assertions that follow fail instead.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static NetBankingWebViewActivity openBank(String bankCode) throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The activity is started for result; Robolectric records the intent instead of launching
        // it.
        NetBankingLauncher.startNetBanking(host, REQUEST, "sum", bankCode, 600);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        ActivityController<NetBankingWebViewActivity> controller = Robolectric.buildActivity(NetBankingWebViewActivity.class, intent);
        // The theme is set before setup, so it is in place when onCreate runs.
        controller.get().setTheme(com.app.dream11Pro.R.style.Theme_AppCompat_Light_NoActionBar);
        NetBankingWebViewActivity page = controller.setup().get();
        // Waits until the WebView has loaded a URL or the activity has finished by itself.
        await(() -> shadowOf(page.getWebView()).getLastLoadedUrl() != null || page.isFinishing());
        return page;
    }

    /**
     * getDeclaredMethod looks only at the bridge's own class, for a method with as many String
     * parameters as there are arguments; idling afterwards runs whatever the call posted to the
     * main looper.
     */
    private static void call(Object bridge, String method, String... args) throws Exception {
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        bridge.getClass().getDeclaredMethod(method, types).invoke(bridge, (Object[]) args);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The bank's login page loads, its script looks for the login fields the server's config names and finds them: the
     *  native user name panel shows. The page's bridge. */
    private static Object assistTheLogin(NetBankingWebViewActivity page) throws Exception {
        ShadowWebView webView = shadowOf(page.getWebView());
        String url = webView.getLastLoadedUrl();
        // onPageFinished is fired again each round until the evaluated script calls back
        // loginElementsExist, because the probe script needs the server's config, which arrives
        // asynchronously.
        await(() -> {
            webView.getWebViewClient().onPageFinished(page.getWebView(), url);
            return String.valueOf(webView.getLastEvaluatedJavascript()).contains("loginElementsExist");
        });
        // The field selector comes from the server's config for this bank.
        assertTrue(webView.getLastEvaluatedJavascript().contains("#customerId"));
        Object bridge = webView.getJavascriptInterface("JSInterface");
        // Reports all three login fields as present.
        call(bridge, "loginElementsExist", "true", "true", "true");
        assertEquals(View.VISIBLE, page.getUserNameBinding().userNameContainer.getVisibility());
        return bridge;
    }

    @Test
    public void theCustomerIdIsRememberedForTheBanksNextLogin() throws Exception {
        NetBankingWebViewActivity first = openBank("HDFC");
        // The second argument names the field the text was typed into.
        call(assistTheLogin(first), "onInputFieldTextChanged", "C-42", "CUSTOMER_ID_INPUT");
        // Finishing the /payments/checkpoint address counts as a passed login, so the customer id
        // typed above is stored.
        String checkpoint = shadowOf(first.getWebView()).getLastLoadedUrl().replace("/payments/page", "/payments/checkpoint");
        shadowOf(first.getWebView()).getWebViewClient().onPageFinished(first.getWebView(), checkpoint);

        // The next login knows the customer id: once the password is typed, the native submit clicks the page's login.
        NetBankingWebViewActivity next = openBank("HDFC");
        // The typed password is mirrored into the native password panel.
        call(assistTheLogin(next), "onInputFieldTextChanged", "secret", "PASSWORD_INPUT");
        assertEquals("secret", next.getPasswordBinding().passwordInput.getText().toString());
        // The customer id is already known, so the native submit clicks the page's #login button.
        next.getPasswordBinding().submitButton.performClick();
        assertEquals("document.querySelector(\"#login\").click();", shadowOf(next.getWebView()).getLastEvaluatedJavascript());
    }

    /** The bank's OTP page loads and its script finds the OTP field, submit button and resend link: its address. */
    private static String reachTheOtpPage(NetBankingWebViewActivity page) throws Exception {
        ShadowWebView webView = shadowOf(page.getWebView());
        // The OTP page's address is the loaded URL with /payments/otp in place of /payments/page.
        String otpUrl = webView.getLastLoadedUrl().replace("/payments/page", "/payments/otp");
        await(() -> {
            webView.getWebViewClient().onPageFinished(page.getWebView(), otpUrl);
            return String.valueOf(webView.getLastEvaluatedJavascript()).contains("elementsExist");
        });
        // Reports the OTP field, the submit button and the resend link as present.
        call(webView.getJavascriptInterface("JSInterface"), "elementsExist", "true", "true", "true");
        return otpUrl;
    }

    @Test
    public void theOtpPageOpensTheOtpSheetWithTheServersRegexes() throws Exception {
        // Both SMS permissions are granted before the page opens, so the OTP page opens the
        // SMS-reading sheet directly.
        shadowOf(ApplicationProvider.<Application>getApplicationContext()).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS);
        NetBankingWebViewActivity page = openBank("HDFC");
        ShadowWebView webView = shadowOf(page.getWebView());
        String otpUrl = reachTheOtpPage(page);
        // The sheet is found under the tag AORBS; its OTPR argument holds the server's OTP regex.
        Fragment sheet = page.getSupportFragmentManager().findFragmentByTag("AORBS");
        assertEquals("[0-9]{6}", sheet.getArguments().getString("OTPR"));

        // Finishing the OTP page again only focuses its OTP field.
        webView.getWebViewClient().onPageFinished(page.getWebView(), otpUrl);
        assertEquals("document.querySelector(\"#otp\").focus();", webView.getLastEvaluatedJavascript());
    }

    @Test
    public void withoutTheSmsPermissionTheSmsTheUserSharesIsReadWithTheServersRegexes() throws Exception {
        NetBankingWebViewActivity page = openBank("HDFC");
        reachTheOtpPage(page);
        // Both SMS permissions are refused, so the activity falls back to the SMS retriever's
        // consent flow.
        page.onRequestPermissionsResult(102, new String[] {Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS},
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();

        // The SMS retriever (Play Services, which holds its SEND permission) asks the user to share the SMS: its consent
        // screen opens, and the SMS shared comes back.
        shadowOf(ApplicationProvider.<Application>getApplicationContext()).grantPermissions(SmsRetriever.SEND_PERMISSION);
        page.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, new Intent("consent")));
        shadowOf(Looper.getMainLooper()).idle();
        // The consent intent is started for result; Robolectric records it instead of running it.
        ShadowActivity.IntentForResult consent = shadowOf(page).getNextStartedActivityForResult();
        assertEquals("consent", consent.intent.getAction());
        // Returning RESULT_OK with the SMS text stands for the user sharing the message.
        shadowOf(page).receiveResult(consent.intent, Activity.RESULT_OK,
                new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "482913 is your OTP for the payment"));
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = page.getSupportFragmentManager().findFragmentByTag("AORBS").getView();
        android.widget.TextView otp = sheet.findViewById(shared.R.id.tv_otp);
        // The server's six-digit regex takes 482913 out of the shared text.
        assertEquals("482913", otp.getText().toString());

        // Its submit fills the bank page's OTP field and clicks the page's OTP submit button.
        sheet.findViewById(shared.R.id.submit_otp).performClick();
        String fill = shadowOf(page.getWebView()).getLastEvaluatedJavascript();
        // The fill script sets the field's value and ends by clicking #submitOtp; on failure the
        // message shows the whole script.
        assertTrue(fill, fill.contains("i.value=\"482913\"") && fill.endsWith("document.querySelector(\"#submitOtp\").click();"));
    }
}
