/*
 * Runs the bridge's payment actions against the local payment backend inside a Robolectric home
 * activity. Each test calls performAction or a dedicated bridge method with the base64 REQUEST and
 * a checksum, answers each SDK screen the manager starts the way its page, app or user would,
 * hands that screen's result back to its starter, and reads the JS promise settled through a
 * proxy. await polls by idling the main looper, so every step waits without threads of its own.
 * Native React maps and arrays, the event emitter and colour-state reading are shadowed so the
 * bridge runs on the JVM.
 */
package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import com.alralin.cards.otp.AutoOtpReadBottomSheetTest;
import com.alralin.commons.Response;
import com.alralin.commons.wallets.SendOtpResult;
import com.alralin.commons.wallets.Wallet;
import com.alralin.ui.paylater.PayLaterActivity;
import com.alralin.upi.UpiActivity;
import com.app.dream11.localbackend.LocalPaymentBackend;
import com.google.android.material.textfield.TextInputLayout;
import com.lib.dreampay.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.alralin.webview.BaseWebViewActivity;
import com.alralin.webview.WebViewActivity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import org.robolectric.fakes.RoboMenuItem;
import com.app.dream11.ShadowReactMarker;
import com.app.dream11.dream11.ReactHomeActivity;
import com.facebook.jni.HybridData;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;

/**
 * The payment manager as JS calls it (the bridge module's performAction and payment methods) from the home screen, against the local payment backend: each
 * SDK screen it starts is answered as its page or app would, and its result comes back through the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {D11PaymentManagerTest.ShadowMap.class, D11PaymentManagerTest.ShadowArray.class,
        ShadowReactMarker.class, D11PaymentManagerTest.ShadowColorStates.class, D11PaymentManagerTest.ShadowEmitter.class})
public class D11PaymentManagerTest {
    // URL-safe Base64 of a request for 25.0 from customer cust-rn with order ORD-RN; performLater
    // sends it as base64 with checksum sum, and the phone-wallet test re-encodes it with another
    // amount.
    private static final String REQUEST = Base64.getUrlEncoder().encodeToString(("{\"merchantKey\":\"mk\",\"accountKey\":\"ak\","
            + "\"orderNumber\":\"ORD-RN\",\"amount\":25.0,\"customer\":{\"id\":\"cust-rn\",\"phone\":\"9000000002\"},"
            + "\"postPaymentUrl\":{\"success\":\"app://paid\",\"failure\":\"app://failed\"}}").getBytes(StandardCharsets.UTF_8));

    // Built fresh per test; each screen the manager starts is expected as a start-for-result from
    // it.
    private ReactHomeActivity home;
    /** Held here: the bridge keeps its context only weakly. */
    private ReactApplicationContext reactContext;
    // Taken from the module list built for reactContext; tests call performAction and its
    // dedicated methods on it.
    private Dream11ReactBridge bridge;

    @Before
    public void startHomeWithItsReactContext() throws Exception {
        // emitted is static, so events from an earlier test are dropped first.
        ShadowEmitter.emitted.clear();
        // setup() takes the activity to resumed, so it can start screens for results.
        home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();
        // getCurrentActivity returns home, so screens the manager starts come from home, where
        // answerScreen peeks for them.
        reactContext = new ReactApplicationContext(home.getApplication()) {
            @Override
            public Activity getCurrentActivity() {
                return home;
            }
        };
        // Only one class is asked for, so the first module is the bridge.
        bridge = (Dream11ReactBridge) ModuleContexts.modules(home.getApplication(), reactContext,
                List.of(Dream11ReactBridge.class)).get(0);
        // The same apps as UpiManagerTest: the UPI manager keeps the first device list it reads.
        Intent upi = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay?pa=xxxx&pn=xxxx&am=1&cu=INR&tn=xxxx"));
        // Each label gives a package and activity, e.g. Other Pay gives com.otherpay and
        // com.otherpay.Pay, all resolving the upi pay intent.
        for (String label : new String[] {"Upi App", "BadPay", "Other Pay"}) {
            ResolveInfo info = new ResolveInfo();
            info.nonLocalizedLabel = label;
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = "com." + label.replace(" ", "").toLowerCase();
            info.activityInfo.name = info.activityInfo.packageName + ".Pay";
            shadowOf(home.getPackageManager()).addResolveInfoForIntent(upi, info);
        }
    }

    /** The value once the main looper, run every 20 ms, gives one: up to 30 s (the onboarding waits on four backend calls in turn). */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        // Stops at the first non-null value; after 1500 tries the last get is returned even if
        // null, so callers' assertions fail rather than hang.
        for (int i = 0; i < 1500 && value.get() == null; i++) {
            // Each pass runs the main looper's queued work before the value is read again; the
            // sleep lets other threads move on.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return value.get();
    }

    /** JS's call: the promise's value (a native map as a Java map) or the rejection's message. */
    private Object perform(String instrument, String action, Object... keysAndValues) throws InterruptedException {
        // Blocks only through await; a promise never settled gives null once the wait runs out.
        CompletableFuture<Object> answer = performLater(instrument, action, keysAndValues);
        return await(() -> answer.getNow(null));
    }

    private CompletableFuture<Object> performLater(String instrument, String action, Object... keysAndValues) {
        // Four slots more than asked for: the authentication pair comes first and the caller's
        // pairs follow.
        Object[] entries = new Object[keysAndValues.length + 4];
        // base64 and checksum are always put first, so a caller's own base64 entry, as in the
        // phone-wallet test, comes later and replaces REQUEST in the map.
        System.arraycopy(new Object[] {"base64", REQUEST, "checksum", "sum"}, 0, entries, 0, 4);
        System.arraycopy(keysAndValues, 0, entries, 4, keysAndValues.length);
        // Keys and values alternate, so keysAndValues must have an even length.
        JavaOnlyMap data = JavaOnlyMap.of(entries);
        CompletableFuture<Object> answer = new CompletableFuture<>();
        // The future is returned before any screen is answered, so the caller can answer screens
        // and only then read the answer.
        bridge.performAction(instrument, action, data, promise(answer));
        return answer;
    }

    static Promise promise(CompletableFuture<Object> answer) {
        // resolve's value goes through java(), so native maps arrive as Java maps; any other
        // method is read as a rejection, its last argument's message prefixed with "rejected: ".
        // complete keeps only the first answer, so later calls change nothing.
        return (Promise) Proxy.newProxyInstance(Promise.class.getClassLoader(), new Class<?>[] {Promise.class},
                (proxy, method, args) -> answer.complete(method.getName().equals("resolve") ? java(args[0])
                        : "rejected: " + ((Throwable) args[args.length - 1]).getMessage()));
    }

    /** The SDK screen the manager started from the home screen, answered by the given step, its result handed back. */
    private <T extends Activity> T answerScreen(Class<T> screenClass, ScreenStep<T> step) throws Exception {
        return answerScreen(home, screenClass, step);
    }

    /** The same for a screen that another SDK screen (from) started. */
    private static <T extends Activity> T answerScreen(Activity from, Class<T> screenClass, ScreenStep<T> step) throws Exception {
        // Peeking waits without consuming; the next line consumes, so a later answerScreen on the
        // same activity waits for the next start.
        ShadowActivity.IntentForResult started = await(() -> shadowOf(from).peekNextStartedActivityForResult());
        shadowOf(from).getNextStartedActivityForResult();
        // The screen is built from the very intent the manager started, so it gets the request's
        // extras.
        ActivityController<T> controller = Robolectric.buildActivity(screenClass, started.intent);
        // A screen declared without a theme gets an AppCompat one, which AppCompat widgets need to
        // inflate.
        if (controller.get().getPackageManager().getActivityInfo(controller.get().getComponentName(), 0).theme == 0) {
            controller.get().setTheme(com.app.dream11Pro.R.style.Theme_AppCompat_Light_NoActionBar);
        }
        // setup() creates, starts and resumes the screen before the step runs.
        T screen = controller.setup().get();
        // The step plays the page, app or user; it may call answerScreen again for a screen this
        // one starts, as the wallet tests do.
        step.run(screen);
        // Waits for the screen to finish by itself after the step.
        await(() -> screen.isFinishing() ? true : null);
        // The screen's result code and intent go back to from as the answer to the intent it
        // started, which is how the manager learns the outcome.
        shadowOf(from).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return screen;
    }

    // Like Consumer, but a step may throw, so it can await and fetch pages.
    interface ScreenStep<T> {
        void run(T screen) throws Exception;
    }

    /** The payer pays on a payment page of the local backend (the test marks its order paid there), which then reports. */
    private static void payOnPage(BaseWebViewActivity page) throws Exception {
        // The order reference is the loaded URL's tr parameter; settle(ref, true) marks it paid
        // before the page reports.
        LocalPaymentBackend.settle(Uri.parse(await(() -> shadowOf(page.getWebView()).getLastLoadedUrl())).getQueryParameter("tr"), true);
        relayPage(page);
    }

    /** A payment page of the local backend reports its order's result through the JS bridge, as its script does (null while unpaid). */
    private static void relayPage(BaseWebViewActivity page) throws Exception {
        // The page's HTML is fetched from the same URL the web view loaded, to read the result its
        // script would post.
        String url = await(() -> shadowOf(page.getWebView()).getLastLoadedUrl());
        String html;
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The page's script reaches the app as JSInterface; the test calls that object's
        // onPaymentComplete directly.
        Object bridge = shadowOf(page.getWebView()).getJavascriptInterface("JSInterface");
        java.lang.reflect.Method complete = bridge.getClass().getDeclaredMethod("onPaymentComplete", String.class);
        complete.setAccessible(true); // as the web view reaches it, whatever the class's visibility
        // The result is the text between "JSON.stringify(" (15 characters) and "));</script>": for
        // JSON.stringify({"a":1}));</script> it passes {"a":1}; a page with no such call passes
        // null.
        int result = html.indexOf("JSON.stringify(");
        complete.invoke(bridge, result < 0 ? null : html.substring(result + 15, html.indexOf("));</script>")));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> data(Object answer) {
        // Resolved payment answers are maps holding data or error; these two helpers read one part
        // each.
        return (Map<String, Object>) ((Map<String, Object>) answer).get("data");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> error(Object answer) {
        return (Map<String, Object>) ((Map<String, Object>) answer).get("error");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aCardIsSavedWhilePayingThenListedPaidWithAndDeleted() throws Exception {
        // Paid without the consent to save: the card is not kept.
        for (String consent : new String[] {"NONE", "EXPLICIT"}) {
            // Both passes pay with the same card; only the EXPLICIT pass leads to the single card
            // fetched below.
            CompletableFuture<Object> saved = performLater("CARD", "SAVE_AND_PAY", "cardNumber", "4111111111111111", "cvv", "123",
                    "month", 7, "year", 2031, "consentType", consent);
            // payOnPage settles the order and relays it, so each pass ends in success.
            answerScreen(com.alralin.cards.CardWebViewActivity.class, D11PaymentManagerTest::payOnPage);
            // Save-and-pay's success is the string "true", unlike the boolean isSuccess of a token
            // payment.
            assertEquals("true", data(await(() -> saved.getNow(null))).get("success"));
        }

        // FETCH resolves with the list of saved cards as its data.
        List<Map<String, Object>> cards = (List<Map<String, Object>>) ((Map<String, Object>) perform("CARD", "FETCH")).get("data");
        assertEquals(1, cards.size());
        Map<String, Object> card = cards.get(0);
        // Expiry month and year come back as strings although sent as ints.
        assertEquals(Map.of("year", "2031", "month", "7", "isExpired", false), card.get("expiry"));
        String token = (String) card.get("token");
        CompletableFuture<Object> paid = performLater("CARD", "PAY", "cardToken", token, "cvv", "123");
        answerScreen(com.alralin.cards.CardWebViewActivity.class, D11PaymentManagerTest::payOnPage);
        assertEquals(true, data(await(() -> paid.getNow(null))).get("isSuccess"));
        // An unknown token still starts the card screen, which finishes without the step doing
        // anything; the answer is CARD_NOT_FOUND.
        CompletableFuture<Object> unknown = performLater("CARD", "PAY", "cardToken", "tok-0000", "cvv", "123");
        answerScreen(com.alralin.cards.CardWebViewActivity.class, screen -> { });
        assertEquals("CARD_NOT_FOUND", error(await(() -> unknown.getNow(null))).get("code"));

        assertEquals(true, data(perform("CARD", "DELETE", "cardToken", token)).get("success"));
        // Deleting the same token a second time finds nothing.
        assertEquals("CARD_NOT_FOUND", error(perform("CARD", "DELETE", "cardToken", token)).get("code"));
        // BIN lookups by the first six digits: 411111 gives VISA and 608001 is flagged to block.
        Map<String, Object> bin = data(perform("CARD", "FETCH_BIN_INFO", "cardNumber", "411111"));
        assertEquals("VISA", bin.get("cardType"));
        assertEquals(true, data(perform("CARD", "FETCH_BIN_INFO", "cardNumber", "608001")).get("shouldBlock"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void upiAppsAreListedAndPaidWithByIntentOrByVpa() throws Exception {
        // JS's array of apps reaches the manager as lists of hash maps, as React Native's array gives them.
        List<Object> asked = List.of(new HashMap<>(Map.of("appName", "Upi App")), new HashMap<>(Map.of("appName", "Paytm")),
                new HashMap<>(Map.of("appName", "GOOGLEPAY", "isSdkFlow", true)));
        // The answer lists only Upi App and GOOGLEPAY; Paytm, matching none of the installed
        // labels, is left out, and GOOGLEPAY is listed unavailable with isSdkFlow false though
        // asked true.
        Object apps = data(perform("UPI", "FETCH", "upiApps", JavaOnlyArray.from(asked))).get("apps");
        // Compared as a set, so the order of the apps doesn't matter.
        assertEquals(Set.of(Map.of("appName", "Upi App", "isSdkFlow", false, "isAvailable", true),
                Map.of("appName", "GOOGLEPAY", "isSdkFlow", false, "isAvailable", false)), new HashSet<>((List<?>) apps));
        // This action resolves with the app map itself, not wrapped in data; at this point no
        // activity resolves upi pay for the SDK's package.
        assertEquals(Map.of("appName", "GOOGLEPAY", "isSdkFlow", true, "isAvailable", false),
                perform("UPI", "CHECK_SHOULD_SHOW_SDK", "appName", "GOOGLEPAY", "isSdkFlow", true));
        ResolveInfo googlePay = new ResolveInfo();
        googlePay.activityInfo = new ActivityInfo();
        googlePay.activityInfo.packageName = com.google.android.apps.nbu.paisa.inapp.client.api.PaymentsClient.GOOGLE_PAY_PACKAGE;
        googlePay.activityInfo.name = "GooglePayActivity";
        // Once an activity from GOOGLE_PAY_PACKAGE resolves a plain upi pay intent, the same check
        // answers available.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")), googlePay);
        assertEquals(true, ((Map<?, ?>) perform("UPI", "CHECK_SHOULD_SHOW_SDK", "appName", "GOOGLEPAY", "isSdkFlow", true)).get("isAvailable"));

        // Upi App is installed, so the UPI screen starts that app for a result.
        CompletableFuture<Object> paid = performLater("UPI", "PAY", "appName", "Upi App", "isSdkFlow", false);
        answerScreen(UpiActivity.class, screen -> {
            ShadowActivity.IntentForResult app = await(() -> shadowOf(screen).peekNextStartedActivityForResult());
            // The app's answer is its response extra, txnId=U2&Status=SUCCESS, with RESULT_OK.
            shadowOf(screen).receiveResult(app.intent, Activity.RESULT_OK, new Intent().putExtra("response", "txnId=U2&Status=SUCCESS"));
        });
        assertEquals(true, data(await(() -> paid.getNow(null))).get("success"));

        // Collect is turned on for cust-rn, the request's customer, before paying by VPA on the
        // backend's page.
        LocalPaymentBackend.setUpiCollect("cust-rn", true);
        CompletableFuture<Object> collected = performLater("UPI", "PAY_WITH_VPA", "vpaId", "payer@bank");
        answerScreen(com.alralin.upi.UpiWebViewActivity.class, D11PaymentManagerTest::payOnPage);
        assertEquals(true, data(await(() -> collected.getNow(null))).get("success"));
    }

    @Test
    public void aMissingUpiAppACancelledPaymentAndAnInvalidUpiIdComeBackAsErrors() throws Exception {
        // Paytm resolves no activity in this test, and the screen ends by itself with FE007.
        CompletableFuture<Object> missing = performLater("UPI", "PAY", "appName", "Paytm", "isSdkFlow", false);
        answerScreen(UpiActivity.class, screen -> { });
        assertEquals("FE007", error(await(() -> missing.getNow(null))).get("code"));

        CompletableFuture<Object> cancelled = performLater("UPI", "PAY", "appName", "GOOGLEPAY", "isSdkFlow", true);
        // The SDK flow left by back gives FE002.
        answerScreen(UpiActivity.class, Activity::onBackPressed);
        assertEquals("FE002", error(await(() -> cancelled.getNow(null))).get("code"));

        // The only difference from the accepted payer@bank is the underscore; the backend's
        // refusal comes back as GQL02.
        CompletableFuture<Object> badVpa = performLater("UPI", "PAY_WITH_VPA", "vpaId", "payer_1@bank");
        answerScreen(UpiActivity.class, screen -> { });
        assertEquals("GQL02", error(await(() -> badVpa.getNow(null))).get("code"));
    }

    @Test
    public void googlePayAndPhonePeArePaidInTheirAppsAsTheServerVerifies() throws Exception {
        CompletableFuture<Object> googlePay = performLater("UPI", "PAY", "appName", "GOOGLEPAY", "isSdkFlow", true);
        UpiActivity paidInGooglePay = answerScreen(UpiActivity.class, screen -> {
            // takeStarted consumes the app's intent so it can be checked and answered.
            ShadowActivity.IntentForResult app = takeStarted(screen);
            assertEquals(com.google.android.apps.nbu.paisa.inapp.client.api.PaymentsClient.GOOGLE_PAY_PACKAGE, app.intent.getPackage());
            // The request sent to the app carries the amount 25.0 as totalPrice in its JSON.
            assertTrue(app.intent.getStringExtra("paymentRequest").contains("\"totalPrice\":\"25.0\""));
            shadowOf(screen).receiveResult(app.intent, Activity.RESULT_OK, new Intent().putExtra("response", "txnId=G1&Status=SUCCESS"));
        });
        // The UPI screen's result JSON carries statusName SUCCESS after the server's check, while
        // JS gets only success true.
        assertTrue(shadowOf(paidInGooglePay).getResultIntent().getStringExtra("result").contains("\"statusName\":\"SUCCESS\""));
        assertEquals(Map.of("success", true), data(await(() -> googlePay.getNow(null))));

        CompletableFuture<Object> phonePe = performLater("UPI", "PAY", "appName", "PHONEPE", "isSdkFlow", true);
        UpiActivity paidInPhonePe = answerScreen(UpiActivity.class, screen -> {
            ShadowActivity.IntentForResult app = takeStarted(screen);
            // The SDK flow for PHONEPE starts the PHONEPE_PACKAGE app; its answer uses the same
            // response format as the other apps.
            assertEquals(com.phonepe.intent.sdk.api.PhonePe.PHONEPE_PACKAGE, app.intent.getPackage());
            shadowOf(screen).receiveResult(app.intent, Activity.RESULT_OK, new Intent().putExtra("response", "txnId=P1&Status=SUCCESS"));
        });
        assertTrue(shadowOf(paidInPhonePe).getResultIntent().getStringExtra("result").contains("\"statusName\":\"SUCCESS\""));
        assertEquals(Map.of("success", true), data(await(() -> phonePe.getNow(null))));
    }

    @Test
    public void netBankingPaysOnTheBanksPageOrEndsWithTheUnpaidPagesOrTheServersError() throws Exception {
        // The bank's page left unpaid reports no payment: JS hears the SDK's unknown error.
        CompletableFuture<Object> unpaid = performLater("NET_BANKING", "PAY", "bankCode", "HDFC");
        answerScreen(com.alralin.netbanking.NetBankingWebViewActivity.class, D11PaymentManagerTest::relayPage);
        assertEquals("FE000", error(await(() -> unpaid.getNow(null))).get("code"));
        // The same bank after the order is settled pays.
        CompletableFuture<Object> paid = performLater("NET_BANKING", "PAY", "bankCode", "HDFC");
        answerScreen(com.alralin.netbanking.NetBankingWebViewActivity.class, D11PaymentManagerTest::payOnPage);
        assertEquals(true, data(await(() -> paid.getNow(null))).get("success"));
        // Bank code XYZ is refused by the backend with BANK_NOT_SUPPORTED, and the screen finishes
        // with no page step.
        CompletableFuture<Object> refused = performLater("NET_BANKING", "PAY", "bankCode", "XYZ");
        answerScreen(com.alralin.netbanking.NetBankingWebViewActivity.class, screen -> { });
        assertEquals("BANK_NOT_SUPPORTED", error(await(() -> refused.getNow(null))).get("code"));

        // The bridge's own net-banking method, whose callback reads the page's result.
        CompletableFuture<Object> paidByBridge = new CompletableFuture<>();
        // payViaNetBanking takes the request, checksum and bank code as arguments, and its answer
        // is the result map itself, not wrapped in data.
        bridge.payViaNetBanking(REQUEST, "sum", "HDFC", promise(paidByBridge));
        answerScreen(com.alralin.netbanking.NetBankingWebViewActivity.class, D11PaymentManagerTest::payOnPage);
        assertEquals(Map.of("success", true), await(() -> paidByBridge.getNow(null)));
        CompletableFuture<Object> refusedByBridge = new CompletableFuture<>();
        bridge.payViaNetBanking(REQUEST, "sum", "XYZ", promise(refusedByBridge));
        answerScreen(com.alralin.netbanking.NetBankingWebViewActivity.class, screen -> { });
        assertEquals("BANK_NOT_SUPPORTED", error(await(() -> refusedByBridge.getNow(null))).get("code"));
        // A page that ends OK without a result still answers JS, with the unknown error.
        CompletableFuture<Object> noResult = new CompletableFuture<>();
        // The callback is driven directly with request code 600, RESULT_OK and no intent; it still
        // settles the promise with the error.
        new NetBankingActivityResultCallback(promise(noResult)).invoke(600, Activity.RESULT_OK, null);
        // Read at once with getNow: the test expects the callback to have settled the promise
        // before returning.
        assertEquals("Something went wrong", error(noResult.getNow(null)).get("message"));
    }

    @Test
    public void payLaterIsFetchedRefusedWhileNotLinkedAndUnlinked() throws Exception {
        // cust-rn is made eligible but not linked, so FETCH shows eligible and unlinked and PAY is
        // refused.
        LocalPaymentBackend.setPayLaterEligible("cust-rn", true);
        Map<String, Object> details = data(perform("PAY_LATER", "FETCH", "payLaterOption", "LAZY_PAY"));
        assertEquals("LAZY_PAY", details.get("walletChannel"));
        assertEquals(true, details.get("isEligible"));
        assertEquals(false, details.get("isLinked"));
        assertEquals("BNPL_NOT_LINKED", error(perform("PAY_LATER", "PAY")).get("code"));
        // Nothing is linked, so nothing is unlinked.
        assertEquals(false, data(perform("PAY_LATER", "UNLINK", "payLaterOption", "LAZY_PAY")).get("success"));
    }

    @Test
    public void payLaterLinksOnItsScreenByPayingWithTheOtpReadFromTheSmsAfterAResendAndAWrongOne() throws Exception {
        // SMS permissions let the screen read the OTP from the broadcast below.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS);
        CompletableFuture<Object> linked = performLater("PAY_LATER", "LINK", "payLaterOption", "LAZY_PAY");
        answerScreen(PayLaterActivity.class, screen -> {
            // Submit sends the OTP; the OTP field appears only afterwards, hence the wait.
            screen.findViewById(R.id.submit_button).performClick();
            TextInputLayout otp = await(() -> screen.findViewById(R.id.til_otp));
            // The terms page is opened and closed before the OTP steps go on.
            readTheTerms(screen);
            // A resend, then the wrong 0000, which the field marks invalid.
            screen.findViewById(R.id.btn_resend).performClick();
            otp.getEditText().setText("0000");
            screen.findViewById(R.id.btn_verify).performClick();
            // await returns once getError is non-null.
            assertEquals(screen.getString(R.string.invalid_otp), await(otp::getError).toString());
            // The SMS "1234 is your OTP" (LocalPaymentBackend.PAY_LATER_OTP) comes: its OTP fills the field and pays.
            screen.sendBroadcast(AutoOtpReadBottomSheetTest.sms("00040C911989674523010000628012917314081031D98C064ACF41F9775D0E7A52A1"));
        });
        // The link answer reports LAZY_PAY linked and the payment successful.
        assertEquals(Map.of("walletChannel", "LAZY_PAY", "isLinked", true, "success", true), data(await(() -> linked.getNow(null))));
        // Linked now (the backend's customers are shared by all tests): later payments are debited with no screen,
        // and unlinking finds the link.
        assertEquals(Map.of("success", true), data(perform("PAY_LATER", "PAY")));
        // UNLINK finds the link made above, unlike the unlinked customer in the fetch test.
        assertEquals(true, data(perform("PAY_LATER", "UNLINK", "payLaterOption", "LAZY_PAY")).get("success"));
    }

    /** The OTP step's terms link opens the plain web page: the provider's terms under their title, closed by the up arrow. */
    private static void readTheTerms(Activity screen) {
        // The first clickable span of the terms text is clicked as a tap would.
        TextView terms = screen.findViewById(R.id.tv_tnc);
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
        // getNextStartedActivity consumes the intent the span started, and the page is built from
        // it.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals(screen.getString(R.string.dpay_terms_and_conditions), page.getSupportActionBar().getTitle().toString());
        assertEquals("https://lazypay.in/tnc", shadowOf(page.getWebView()).getLastLoadedUrl());
        // The up arrow, android.R.id.home, finishes the page.
        page.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(page.isFinishing());
    }

    @Test
    public void payLaterEndsWithTheServersErrorOnceItsOtpCantBeSentAgain() throws Exception {
        CompletableFuture<Object> refused = performLater("PAY_LATER", "LINK", "payLaterOption", "LAZY_PAY");
        answerScreen(PayLaterActivity.class, screen -> {
            screen.findViewById(R.id.submit_button).performClick();
            View resend = await(() -> screen.findViewById(R.id.btn_resend));
            // Three resends, each followed by a wait for the progress bar to stop being VISIBLE.
            for (int sent = 0; sent < 3; sent++) {
                resend.performClick();
                // await takes null as not yet, so it returns only once the bar is no longer
                // visible.
                await(() -> screen.findViewById(R.id.progressBar).getVisibility() == View.VISIBLE ? null : true);
            }
            // The third resend is refused (OTP_ATTEMPTS_EXHAUSTED): the screen says so and stays; the user leaves it.
            assertTrue(await(() -> shows(screen.getWindow().getDecorView(), "Couldn't send OTP. Please try again.")));
            // Back is the way out once the screen stays.
            screen.onBackPressed();
        });
        // The code is the int -1 here, not a string code like FE002.
        assertEquals(Map.of("code", -1, "message", "Something went wrong"), error(await(() -> refused.getNow(null))));
    }

    // Gives true or null, never false, so await keeps polling until some view shows exactly the
    // text; child groups are searched depth first.
    private static Boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text) != null) return true;
        }
        return null;
    }

    @Test
    public void aWalletIsLinkedOnItsScreenByTheOtpReadFromTheSmsSentToTheCustomersPhoneAfterAWrongOne() throws Exception {
        // SMS permissions let the link screen read the OTP from the broadcast below.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS);
        CompletableFuture<Object> linked = performLater("WALLET", "LINK", "wallet", "PAYTM");
        answerScreen(com.alralin.ui.wallets.WalletLinkActivity.class, screen -> {
            // The link screen shows the phone from the request's customer.
            assertEquals("9000000002", ((TextView) screen.findViewById(R.id.phone_text)).getText().toString());
            screen.findViewById(R.id.submit_button).performClick();
            TextInputLayout otp = await(() -> screen.findViewById(R.id.til_otp));
            // A wrong six-digit OTP first, which the field marks invalid.
            otp.getEditText().setText("000000");
            screen.findViewById(R.id.btn_verify).performClick();
            assertEquals(screen.getString(R.string.invalid_otp), await(otp::getError).toString());
            // The SMS "123456 is your OTP" (LocalPaymentBackend.SENT_OTP) comes: its OTP fills the field and is verified.
            screen.sendBroadcast(AutoOtpReadBottomSheetTest.sms("00040C911989674523010000628012917314081231D98C56B381D27350FE5D97839E5428"));
        });
        // isLinkingFlow is true only for the link itself; UNLINK answers it false.
        assertEquals(Map.of("isLinkingFlow", true, "walletChannel", "PAYTM", "isLinked", true), data(await(() -> linked.getNow(null))));
        assertEquals(Map.of("isLinkingFlow", false, "isLinked", false, "walletChannel", "PAYTM"),
                data(perform("WALLET", "UNLINK", "wallet", "PAYTM")));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theInHouseWalletIsChargedOnItsPageWhenItsBalanceFallsShortOrFailsWhenTheWalletScreenIsLeft() throws Exception {
        // Not linked at the backend, so no balance to debit: the debit answers the wallet's charge page.
        CompletableFuture<Object> paid = performLater("WALLET", "PAY", "wallet", "ALRALIN", "walletBalance", 0.0);
        // The wallet screen starts the charge page; its answer is nested, so the page ends first
        // and the wallet screen's result then goes to home.
        answerScreen(com.alralin.wallets.WalletActivity.class, wallet ->
                answerScreen(wallet, com.alralin.wallets.alralin.AlraLinWebViewActivity.class, D11PaymentManagerTest::payOnPage));
        assertEquals(Map.of("success", true), data(await(() -> paid.getNow(null))));

        // The charge page unpaid reports no payment (FE000); left by back and yes, the payment is cancelled (FE002).
        CompletableFuture<Object> unpaid = performLater("WALLET", "PAY", "wallet", "ALRALIN", "walletBalance", 0.0);
        answerScreen(com.alralin.wallets.WalletActivity.class, wallet ->
                answerScreen(wallet, com.alralin.wallets.alralin.AlraLinWebViewActivity.class, D11PaymentManagerTest::relayPage));
        assertEquals("FE000", error(await(() -> unpaid.getNow(null))).get("code"));
        CompletableFuture<Object> left = performLater("WALLET", "PAY", "wallet", "ALRALIN", "walletBalance", 0.0);
        answerScreen(com.alralin.wallets.WalletActivity.class, wallet ->
                answerScreen(wallet, com.alralin.wallets.alralin.AlraLinWebViewActivity.class, page -> {
                    // Back asks for confirmation, and the positive button confirms leaving, which
                    // cancels.
                    page.onBackPressed();
                    org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
                }));
        assertEquals("FE002", error(await(() -> left.getNow(null))).get("code"));
        // The charge page closed with no result at all: the wallet screen still ends, with the unknown error.
        CompletableFuture<Object> closed = performLater("WALLET", "PAY", "wallet", "ALRALIN", "walletBalance", 0.0);
        // finish without setting any result.
        answerScreen(com.alralin.wallets.WalletActivity.class, wallet ->
                answerScreen(wallet, com.alralin.wallets.alralin.AlraLinWebViewActivity.class, Activity::finish));
        assertEquals("FE000", error(await(() -> closed.getNow(null))).get("code"));

        // Linked (by the OTP the link screen sends) with the 250 it holds, which covers the amount: debited at once, no screen.
        LocalPaymentBackend.giveBalance("cust-rn", "ALRALIN_WALLET", 250.0);
        // Links ALRALIN by OTP with no screen; the 250 given before linking becomes its balance.
        linkByOtp(Wallet.ALRALIN);
        // walletBalance 0.0 is sent, yet the backend debits the linked wallet.
        assertEquals(Map.of("success", true), data(perform("WALLET", "PAY", "wallet", "ALRALIN", "walletBalance", 0.0)));
        // No screen was started for this payment.
        assertEquals(null, shadowOf(home).peekNextStartedActivityForResult());
        // 250 less 25 leaves 225, shown with the rupee sign as ₹225.0.
        assertEquals("\u20b9225.0", data(perform("WALLET", "FETCH", "wallet", "ALRALIN")).get("balance"));
        assertEquals(Map.of("isLinkingFlow", false, "isLinked", false, "walletChannel", "ALRALIN"),
                data(perform("WALLET", "UNLINK", "wallet", "ALRALIN")));
        assertEquals(false, data(perform("WALLET", "FETCH", "wallet", "ALRALIN")).get("isLinked"));
    }

    @SuppressWarnings("unchecked")
    private static void linkByOtp(Wallet wallet) throws InterruptedException {
        CompletableFuture<Object> linked = new CompletableFuture<>();
        // Sends the OTP to the request's phone, then on Complete verifies SENT_OTP with the
        // validate token that the send returned.
        com.alralin.nonui.WalletOps.INSTANCE.sendOtp("9000000002", REQUEST, "sum", wallet, sent -> {
            if (sent instanceof Response.Complete) {
                // The verify callback may report Loading first; only a later answer completes the
                // future.
                com.alralin.nonui.WalletOps.INSTANCE.verifyOtp(REQUEST, "sum", wallet, LocalPaymentBackend.SENT_OTP,
                        ((Response.Complete<SendOtpResult>) sent).getData().getValidateToken(),
                        answer -> { if (answer != Response.Loading.INSTANCE) linked.complete(answer); });
            }
        }, false);
        // A send or verify that never completes leaves the future empty and the wait runs out.
        assertTrue(await(() -> linked.getNow(null) instanceof Response.Complete ? true : null));
    }

    @Test
    public void aPhonePeWalletIsDebitedOrChargedAfterMoneyIsAddedOnItsPage() throws Exception {
        // 250 is given to cust-rn's PHONEPE wallet before linking, so the 25 below is debited at
        // once.
        LocalPaymentBackend.giveBalance("cust-rn", "PHONEPE_WALLET", 250.0);
        linkByOtp(Wallet.PHONEPE);
        assertEquals(Map.of("success", true), data(perform("WALLET", "PAY", "wallet", "PHONEPE", "walletBalance", 25.0)));
        assertEquals(null, shadowOf(home).peekNextStartedActivityForResult());
        assertEquals("\u20b9225.0", data(perform("WALLET", "FETCH", "wallet", "PHONEPE")).get("balance"));

        // 300 is more than the 225 left: the wallet screen opens the add-money page, then debits the wallet.
        String big = Base64.getUrlEncoder().encodeToString(new String(Base64.getUrlDecoder().decode(REQUEST), StandardCharsets.UTF_8)
                .replace("\"amount\":25.0", "\"amount\":300.0").getBytes(StandardCharsets.UTF_8));
        // big, REQUEST with amount 300.0, is passed as base64 after the default entries, so it
        // replaces REQUEST in the map.
        CompletableFuture<Object> paid = performLater("WALLET", "PAY", "wallet", "PHONEPE", "walletBalance", 0.0, "base64", big);
        answerScreen(com.alralin.wallets.WalletActivity.class, wallet -> {
            ShadowActivity.IntentForResult page = await(() -> shadowOf(wallet).peekNextStartedActivityForResult());
            // The page's tr parameter names the order settled as paid.
            LocalPaymentBackend.settle(page.intent.getData().getQueryParameter("tr"), true); // money added on the page
            // The page URL is then fetched once, as loading the page would.
            new URL(page.intent.getDataString()).openStream().close();
            // RESULT_OK with no intent tells the wallet screen the page is done; the screen then
            // debits the wallet.
            shadowOf(wallet).receiveResult(page.intent, Activity.RESULT_OK, null);
        });
        assertEquals(Map.of("success", true), data(await(() -> paid.getNow(null))));

        // The page left without adding money: 225 doesn't cover 300, the debit answers no payment.
        CompletableFuture<Object> left = performLater("WALLET", "PAY", "wallet", "PHONEPE", "walletBalance", 0.0, "base64", big);
        answerScreen(com.alralin.wallets.WalletActivity.class, wallet -> {
            ShadowActivity.IntentForResult page = await(() -> shadowOf(wallet).peekNextStartedActivityForResult());
            // RESULT_CANCELED: the page was left without money added.
            shadowOf(wallet).receiveResult(page.intent, Activity.RESULT_CANCELED, null);
        });
        assertEquals("FE000", error(await(() -> left.getNow(null))).get("code"));
        assertEquals(Map.of("isLinkingFlow", false, "isLinked", false, "walletChannel", "PHONEPE"),
                data(perform("WALLET", "UNLINK", "wallet", "PHONEPE")));
    }

    @Test
    public void aPaytmWalletIsDebitedOrPaidInItsAppAndFailsWhenTheAppIsMissingOrCancelled() throws Exception {
        // The PAYTM balance comes from the backend once linked.
        LocalPaymentBackend.giveBalance("cust-rn", "PAYTM", 250.0);
        linkByOtp(Wallet.PAYTM); // 250 covers the 25: debited at once
        assertEquals(Map.of("success", true), data(perform("WALLET", "PAY", "wallet", "PAYTM", "walletBalance", 25.0)));
        assertEquals(null, shadowOf(home).peekNextStartedActivityForResult());
        assertEquals("\u20b9225.0", data(perform("WALLET", "FETCH", "wallet", "PAYTM")).get("balance"));

        // The balance given falls short: the wallet screen orders the payment in the wallet's app, here not installed.
        CompletableFuture<Object> missing = performLater("WALLET", "PAY", "wallet", "PAYTM", "walletBalance", 0.0);
        // No step is needed: the screen ends by itself, and JS gets FE004.
        answerScreen(com.alralin.wallets.WalletActivity.class, wallet -> { });
        assertEquals("FE004", error(await(() -> missing.getNow(null))).get("code"));

        // Installing a package under WALLET_APP_PACKAGE lets the wallet screen start that app.
        android.content.pm.PackageInfo app = new android.content.pm.PackageInfo();
        app.packageName = o.PaytmTransactionManager.WALLET_APP_PACKAGE;
        shadowOf(home.getPackageManager()).installPackage(app);
        CompletableFuture<Object> paid = performLater("WALLET", "PAY", "wallet", "PAYTM", "walletBalance", 0.0);
        answerScreen(com.alralin.wallets.WalletActivity.class, wallet -> {
            ShadowActivity.IntentForResult order = await(() -> shadowOf(wallet).peekNextStartedActivityForResult());
            // The app's response JSON echoes the orderId extra of the order intent with STATUS
            // SUCCESS.
            shadowOf(wallet).receiveResult(order.intent, Activity.RESULT_OK, new Intent().putExtra("response",
                    "{\"ORDERID\":\"" + order.intent.getStringExtra("orderId") + "\",\"STATUS\":\"SUCCESS\"}"));
        });
        assertEquals(Map.of("success", true), data(await(() -> paid.getNow(null))));

        CompletableFuture<Object> cancelled = performLater("WALLET", "PAY", "wallet", "PAYTM", "walletBalance", 0.0);
        // Cancelled in the app gives FE004, the same code as a missing app.
        answerScreen(com.alralin.wallets.WalletActivity.class, wallet -> shadowOf(wallet).receiveResult(
                await(() -> shadowOf(wallet).peekNextStartedActivityForResult()).intent, Activity.RESULT_CANCELED, null));
        assertEquals("FE004", error(await(() -> cancelled.getNow(null))).get("code"));
        assertEquals(Map.of("isLinkingFlow", false, "isLinked", false, "walletChannel", "PAYTM"),
                data(perform("WALLET", "UNLINK", "wallet", "PAYTM")));
    }

    @Test
    public void aMobikwikWalletIsChargedOnItsPageOrDebitedOnceLinkedAndFailsWhenThePageIsLeftUnpaid() throws Exception {
        // Not linked: the debit answers the wallet's charge page, which the wallet screen opens.
        CompletableFuture<Object> paid = performLater("WALLET", "PAY", "wallet", "MOBIKWIK", "walletBalance", 0.0);
        // payOnPage settles and relays the charge page, nested inside the wallet screen.
        answerScreen(com.alralin.wallets.WalletActivity.class, wallet -> answerScreen(wallet,
                com.alralin.wallets.mobikwik.MobikwikWebViewActivity.class, D11PaymentManagerTest::payOnPage));
        assertEquals(Map.of("success", true), data(await(() -> paid.getNow(null))));

        CompletableFuture<Object> failed = performLater("WALLET", "PAY", "wallet", "MOBIKWIK", "walletBalance", 0.0);
        answerScreen(com.alralin.wallets.WalletActivity.class, wallet -> answerScreen(wallet,
                com.alralin.wallets.mobikwik.MobikwikWebViewActivity.class, page -> {
                    assertEquals(com.alralin.wallets.mobikwik.MobikwikWebViewActivity.class.getName(),
                            page.getIntent().getComponent().getClassName()); // the wallet's own page
                    relayPage(page); // unpaid: no payment result
                }));
        assertEquals("FE000", error(await(() -> failed.getNow(null))).get("code"));

        LocalPaymentBackend.giveBalance("cust-rn", "MOBIKWIK", 250.0);
        linkByOtp(Wallet.MOBIKWIK); // Mobikwik auto-debits whatever balance is given: 250 covers the 25
        assertEquals(Map.of("success", true), data(perform("WALLET", "PAY", "wallet", "MOBIKWIK", "walletBalance", 0.0)));
        assertEquals(null, shadowOf(home).peekNextStartedActivityForResult());
        // 250 less 25 leaves ₹225.0.
        assertEquals("\u20b9225.0", data(perform("WALLET", "FETCH", "wallet", "MOBIKWIK")).get("balance"));
        assertEquals(Map.of("isLinkingFlow", false, "isLinked", false, "walletChannel", "MOBIKWIK"),
                data(perform("WALLET", "UNLINK", "wallet", "MOBIKWIK")));
    }

    /** The page a screen started for a result, taken off the list of started pages (it holds them all). */
    private static ShadowActivity.IntentForResult takeStarted(Activity screen) throws InterruptedException {
        // Waits without consuming, then consumes below; unlike answerScreen, nothing is built, so
        // the caller answers with receiveResult.
        await(() -> shadowOf(screen).peekNextStartedActivityForResult());
        return shadowOf(screen).getNextStartedActivityForResult();
    }

    @Test
    public void anAmazonPayWalletLinksBySigningInIsPaidOnItsPageOrAtOnceAndFailsWhenLeftOrRefused() throws Exception {
        // The link starts a sign-in page for a result; RESULT_CANCELED is the customer leaving it.
        CompletableFuture<Object> left = performLater("WALLET", "LINK", "wallet", "AMAZONPAY");
        answerScreen(com.alralin.wallets.WalletActivity.class, wallet ->
                shadowOf(wallet).receiveResult(takeStarted(wallet).intent, Activity.RESULT_CANCELED, null));
        assertEquals("FE002", error(await(() -> left.getNow(null))).get("code")); // the sign-in page left

        // Not linked: the charge page, where the customer pays, or which fails with Amazon Pay's error.
        CompletableFuture<Object> paid = performLater("WALLET", "PAY", "wallet", "AMAZONPAY", "walletBalance", 0.0);
        // A status extra of SUCCESS with RESULT_OK is the charge page's paid answer.
        answerScreen(com.alralin.wallets.WalletActivity.class, wallet -> shadowOf(wallet).receiveResult(
                takeStarted(wallet).intent, Activity.RESULT_OK, new Intent().putExtra("status", "SUCCESS")));
        assertEquals(Map.of("success", true), data(await(() -> paid.getNow(null))));
        CompletableFuture<Object> refused = performLater("WALLET", "PAY", "wallet", "AMAZONPAY", "walletBalance", 0.0);
        // An APAY_ERROR extra makes the answer FE003, with the extra's text as the message.
        answerScreen(com.alralin.wallets.WalletActivity.class, wallet -> shadowOf(wallet).receiveResult(takeStarted(wallet).intent,
                Activity.RESULT_OK, new Intent().putExtra(com.amazon.apay.hardened.external.model.APayError.APAY_ERROR, "PAYMENT_ERROR")));
        assertEquals(Map.of("code", "FE003", "message", "PAYMENT_ERROR"), error(await(() -> refused.getNow(null))));

        // Signed in: the code answered to the redirect links the wallet, whose 250 then pays at once.
        LocalPaymentBackend.giveBalance("cust-rn", "AMAZONPAY", 250.0);
        CompletableFuture<Object> linked = performLater("WALLET", "LINK", "wallet", "AMAZONPAY");
        answerScreen(com.alralin.wallets.WalletActivity.class, wallet -> {
            // The sign-in intent's URI carries redirect_uri and code_challenge; the answer is the
            // redirect URI with the challenge value as its code parameter, which the backend
            // accepts.
            Intent signIn = takeStarted(wallet).intent;
            Uri page = signIn.getData();
            shadowOf(wallet).receiveResult(signIn, Activity.RESULT_OK, new Intent().setData(Uri.parse(
                    page.getQueryParameter("redirect_uri") + "?code=" + page.getQueryParameter("code_challenge"))));
        });
        assertEquals(Map.of("isLinkingFlow", true, "walletChannel", "AMAZONPAY", "isLinked", true), data(await(() -> linked.getNow(null))));
        // Linked with 250, the wallet screen still starts and finishes by itself, debiting without
        // any page.
        CompletableFuture<Object> debited = performLater("WALLET", "PAY", "wallet", "AMAZONPAY", "walletBalance", 0.0);
        answerScreen(com.alralin.wallets.WalletActivity.class, wallet -> { });
        assertEquals(Map.of("success", true), data(await(() -> debited.getNow(null))));
        // 250 less 25 leaves ₹225.0.
        assertEquals("\u20b9225.0", data(perform("WALLET", "FETCH", "wallet", "AMAZONPAY")).get("balance"));
        assertEquals(Map.of("isLinkingFlow", false, "isLinked", false, "walletChannel", "AMAZONPAY"),
                data(perform("WALLET", "UNLINK", "wallet", "AMAZONPAY")));
        assertEquals(false, data(perform("WALLET", "FETCH", "wallet", "AMAZONPAY")).get("isLinked"));
    }

    /** A request of 25 for the customer (its own at the backend) with the given order-number entry. */
    private static String request(String orderNumberEntry, String customer) {
        // orderNumberEntry is spliced in as is, so it is either empty or a key-value pair ending
        // in a comma; when empty the request has no order number. Unlike REQUEST, no
        // postPaymentUrl is set.
        return Base64.getUrlEncoder().encodeToString(("{\"merchantKey\":\"mk\",\"accountKey\":\"ak\"," + orderNumberEntry
                + "\"amount\":25.0,\"customer\":{\"id\":\"" + customer + "\",\"phone\":\"9000000002\"}}").getBytes(StandardCharsets.UTF_8));
    }

    /** JS's data for the in-house wallet's account: the customer's KYC and whether the winnings go in at once (JIT). */
    private static JavaOnlyMap walletAccount(String request, boolean jit) {
        // The checksum key is checkSum here, not checksum as in performLater; winnings 40.0 is
        // what the JIT success screen shows as 40.00.
        return JavaOnlyMap.of("walletName", "ALRALIN", "base64", request, "checkSum", "sum", "firstName", "Asha", "lastName", "Rao",
                "dob", "1990-01-01", "pan", "ABCDE1234F", "isJITEnabled", jit, "winnings", 40.0);
    }

    /** The onboarding's KYC screen once its OTP has gone to the customer's phone. */
    private static TextInputLayout otpSent(com.alralin.ui.onboarding.WalletOnboardingActivity screen) throws InterruptedException {
        // Waits until fragment_container holds the KYC fragment, then until its progress bar is
        // INVISIBLE, which the tests take as the OTP sent.
        await(() -> screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof com.alralin.ui.onboarding.WalletKycFragment ? true : null);
        View progress = await(() -> screen.findViewById(R.id.progressBar));
        assertEquals(true, await(() -> progress.getVisibility() == View.INVISIBLE ? true : null));
        return screen.findViewById(R.id.til_otp);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theInHouseWalletIsOpenedByKycAndCreditedWithTheOrderOrShownAtOnceWithJit() throws Exception {
        // cust-kyc appears in no other test here, so no earlier test in this class has given it a
        // wallet.
        bridge.createWalletAccount(walletAccount(request("\"orderNumber\":\"ORD-KYC\",", "cust-kyc"), false));
        // createWalletAccount returns nothing; the onboarding screen it starts is answered below
        // and its result read afterwards.
        com.alralin.ui.onboarding.WalletOnboardingActivity created = answerScreen(com.alralin.ui.onboarding.WalletOnboardingActivity.class, screen -> {
            TextInputLayout otp = otpSent(screen);
            otp.getEditText().setText("000000");
            screen.findViewById(R.id.btn_verify).performClick();
            // A wrong OTP first: the field shows the incorrect-OTP text.
            assertEquals("The OTP entered is incorrect", String.valueOf(await(otp::getError)));
            otp.getEditText().setText(LocalPaymentBackend.SENT_OTP);
            screen.findViewById(R.id.btn_verify).performClick();
            // The order credited the request's 25 to the new wallet: its success screen shows the fetched balance.
            TextView balance = await(() -> screen.findViewById(R.id.tvTotalBalance));
            // The request's 25 credited to the new wallet, shown with two decimals.
            assertEquals("25.00", balance.getText().toString());
            // The cross closes the success screen, ending the onboarding with RESULT_OK.
            screen.findViewById(R.id.ivCross).performClick();
        });
        assertEquals(Activity.RESULT_OK, shadowOf(created).getResultCode());
        String result = shadowOf(created).getResultIntent().getStringExtra("result");
        assertTrue(result, result.contains("\"orderId\":\"ORD-KYC\"") && result.contains("\"statusName\":\"SUCCESS\""));
        // JS hears of the credited order through the withdraw event.
        Map<String, Object> withdrawn = (Map<String, Object>) java(ShadowEmitter.emitted.get("withdraw_to_wallet"));
        assertEquals(true, withdrawn.get("isSuccess"));
        assertTrue(String.valueOf(withdrawn.get("response")).contains("\"orderId\":\"ORD-KYC\""));

        // With JIT the success screen comes straight after the KYC (no order), with the winnings sent; done gives the details.
        bridge.createWalletAccount(walletAccount(request("\"orderNumber\":\"ORD-JIT\",", "cust-jit"), true));
        com.alralin.ui.onboarding.WalletOnboardingActivity jit = answerScreen(com.alralin.ui.onboarding.WalletOnboardingActivity.class, screen -> {
            otpSent(screen).getEditText().setText(LocalPaymentBackend.SENT_OTP);
            screen.findViewById(R.id.btn_verify).performClick();
            TextView available = await(() -> screen.findViewById(R.id.tvTotalBalance));
            // With JIT the success screen shows the 40.0 winnings passed in, as 40.00.
            assertEquals("40.00", available.getText().toString());
            screen.findViewById(R.id.ivCross).performClick();
        });
        assertEquals(Activity.RESULT_OK, shadowOf(jit).getResultCode());
        result = shadowOf(jit).getResultIntent().getStringExtra("result");
        // The JIT result reports the ALRALIN wallet linked instead of an order.
        assertTrue(result, result.contains("\"isLinked\":true") && result.contains("\"wallet\":\"ALRALIN\""));
    }

    @Test
    public void aFailedWalletOrderIsTriedAgainFromTheKycAndLeavingTheOnboardingCancelsIt() throws Exception {
        // Without an order number the backend refuses the wallet's order.
        bridge.createWalletAccount(walletAccount(request("", "cust-retry"), false));
        // cust-retry is used only here, with a request that has no order number.
        com.alralin.ui.onboarding.WalletOnboardingActivity left = answerScreen(com.alralin.ui.onboarding.WalletOnboardingActivity.class, screen -> {
            otpSent(screen).getEditText().setText(LocalPaymentBackend.SENT_OTP);
            screen.findViewById(R.id.btn_verify).performClick();
            // Waits for fragment_container to hold the creating fragment, which follows the
            // verified OTP.
            androidx.fragment.app.Fragment creating = await(() -> screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                    instanceof com.alralin.ui.onboarding.CreatingWalletFragment ? screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container) : null);
            // The retry sheet belongs to the creating fragment, so it is found in that fragment's
            // child manager under RetryBottomSheet.
            androidx.fragment.app.DialogFragment retry = await(() ->
                    (androidx.fragment.app.DialogFragment) creating.getChildFragmentManager().findFragmentByTag("RetryBottomSheet"));
            // Retry goes back to the KYC step with a new OTP, which otpSent waits for.
            retry.requireView().findViewById(R.id.retry_button).performClick();
            otpSent(screen);
            // Back then leaves the onboarding, cancelling it.
            screen.onBackPressed();
        });
        assertEquals(Activity.RESULT_CANCELED, shadowOf(left).getResultCode());
        String result = shadowOf(left).getResultIntent().getStringExtra("result");
        // The onboarding's result JSON carries FE002.
        assertTrue(result, result.contains("\"code\":\"FE002\""));
        // The withdraw event reports the cancellation with isSuccess false.
        assertEquals(Map.of("isSuccess", false, "message", "Payment cancelled by user", "errorCode", "FE002"),
                java(ShadowEmitter.emitted.get("withdraw_to_wallet")));
    }

    @Test
    public void aWalletIsFetchedAndUnlinked() throws Exception {
        // FETCH for a PAYTM wallet never linked in this test answers unlinked.
        Map<String, Object> paytm = data(perform("WALLET", "FETCH", "wallet", "PAYTM"));
        assertEquals("PAYTM", paytm.get("walletChannel"));
        assertEquals(false, paytm.get("isLinked"));
        assertEquals(Map.of("isLinkingFlow", false, "isLinked", false, "walletChannel", "PAYTM"),
                data(perform("WALLET", "UNLINK", "wallet", "PAYTM")));
        // An unknown wallet name is rejected with the name in the message.
        assertEquals("rejected: FOO Wallet channel Not supported", perform("WALLET", "FETCH", "wallet", "FOO"));
    }

    @Test
    public void theBridgesWalletLinkingUnlinksOrFailsWhenTheLinkScreenIsLeft() throws Exception {
        CompletableFuture<Object> unlinked = new CompletableFuture<>();
        // false unlinks directly, with no screen started.
        bridge.handleWalletLinking(false, "PAYTM", REQUEST, "sum", promise(unlinked));
        assertEquals(Map.of("isLinkingFlow", false, "isLinked", false, "walletChannel", "PAYTM"),
                await(() -> unlinked.getNow(null)));

        CompletableFuture<Object> left = new CompletableFuture<>();
        // true starts the link screen for a result.
        bridge.handleWalletLinking(true, "PAYTM", REQUEST, "sum", promise(left));
        // Back on the link screen ends it unlinked, and the answer carries the error text.
        answerScreen(com.alralin.ui.wallets.WalletLinkActivity.class, Activity::onBackPressed);
        assertEquals(Map.of("isLinkingFlow", true, "walletChannel", "PAYTM", "isLinked", false, "error", "Wallet Linked Failed"),
                await(() -> left.getNow(null)));
    }

    @Test
    public void requestsWithoutAuthenticationOrOfAnUnknownKindAreRejected() throws Exception {
        CompletableFuture<Object> answer = new CompletableFuture<>();
        // base64 alone, with no checksum, is refused as insufficient authentication.
        bridge.performAction("CARD", "FETCH", JavaOnlyMap.of("base64", REQUEST), promise(answer));
        assertEquals("rejected: Authentication params insufficient", answer.getNow(null));
        // An unknown instrument and action, and an action NET_BANKING doesn't offer, both name the
        // pair in the rejection.
        assertEquals("rejected: Unsupported Operation on FOO for action BAR", perform("FOO", "BAR"));
        assertEquals("rejected: Unsupported Operation on NET_BANKING for action FETCH", perform("NET_BANKING", "FETCH"));
    }

    /** The events the manager sends JS, by name (no JS runs on the JVM). */
    @Implements(common.ReactEventEmitter.class)
    public static class ShadowEmitter {
        /**
         * Keyed by event name: a later event with the same name replaces an earlier one.
         */
        static final Map<String, Object> emitted = new HashMap<>();

        @Implementation
        protected static void emit(com.facebook.react.bridge.ReactContext context, String eventName, common.RNEvent.Params params,
                boolean catchErrors) {
            // The data is kept as emitted, still a native map; tests convert it with java().
            emitted.put(eventName, ((common.RNEvent.Params.Data) params).getData());
        }
    }

    /** A native map's or array's values as Java values. */
    public static Object java(Object value) {
        // Native maps and arrays are read from their shadows, since the real classes keep nothing
        // on the JVM; nested values are converted recursively.
        if (value instanceof WritableNativeMap) {
            Map<String, Object> map = new LinkedHashMap<>();
            ((ShadowMap) Shadow.extract(value)).values.forEach((k, v) -> map.put(k, java(v)));
            return map;
        }
        if (value instanceof WritableNativeArray) {
            List<Object> list = new ArrayList<>();
            ((ShadowArray) Shadow.extract(value)).values.forEach(v -> list.add(java(v)));
            return list;
        }
        // Anything else, such as strings, numbers and booleans, is returned unchanged.
        return value;
    }

    /** React Native's native map keeps its values in C++, which the JVM can't load: here it keeps them itself. */
    @Implements(WritableNativeMap.class)
    public static class ShadowMap {
        /**
         * Insertion order is kept, so converted maps list keys in the order they were put.
         */
        final Map<String, Object> values = new LinkedHashMap<>();

        @Implementation
        protected static HybridData initHybrid() {
            // No native peer is created.
            return null;
        }

        @Implementation
        protected void putBoolean(String key, boolean value) {
            values.put(key, value);
        }

        @Implementation
        protected void putDouble(String key, double value) {
            values.put(key, value);
        }

        @Implementation
        protected void putInt(String key, int value) {
            values.put(key, value);
        }

        @Implementation
        protected void putString(String key, String value) {
            values.put(key, value);
        }

        @Implementation
        protected void putNull(String key) {
            values.put(key, null);
        }

        @Implementation
        protected void putMap(String key, ReadableMap value) {
            // Nested maps are kept as given and converted by java() when read.
            values.put(key, value);
        }

        @Implementation
        protected void putArray(String key, ReadableArray value) {
            values.put(key, value);
        }
    }

    @Implements(WritableNativeArray.class)
    public static class ShadowArray {
        /**
         * Only maps and strings can be pushed into this shadow.
         */
        final List<Object> values = new ArrayList<>();

        @Implementation
        protected static HybridData initHybrid() {
            return null;
        }

        @Implementation
        protected void pushMap(ReadableMap value) {
            values.add(value);
        }

        @Implementation
        protected void pushString(String value) {
            values.add(value);
        }
    }

    /**
     * The build links resources without android:lStar (its framework lacks it), so androidx's own colour-state-list
     * reader misses its field; the SDK 35 framework's reader, which knows lStar, reads the material widgets' colours.
     */
    @Implements(androidx.core.content.res.ColorStateListInflaterCompat.class)
    public static class ShadowColorStates {
        @Implementation
        protected static android.content.res.ColorStateList createFromXml(android.content.res.Resources resources,
                org.xmlpull.v1.XmlPullParser parser, android.content.res.Resources.Theme theme) throws Exception {
            // Delegates to the framework's own reader.
            return android.content.res.ColorStateList.createFromXml(resources, parser, theme);
        }
    }

}
