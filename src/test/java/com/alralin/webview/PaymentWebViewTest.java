package com.alralin.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.alralin.commons.PaymentResult;
import com.alralin.commons.Result;
import com.alralin.wallets.alralin.AlraLinWebViewActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

/**
 * The payment web view screens: the charge page is loaded with the JS bridge, and what the page reports through
 * window.JSInterface.onPaymentComplete, or the user's cancel, comes back as the screen's result.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentWebViewTest {
    private static final String CHARGE_URL = "http://127.0.0.1/charge";

    private static AlraLinWebViewActivity startCharge() {
        Context context = ApplicationProvider.getApplicationContext();
        Intent intent = AlraLinWebViewActivity.Companion.newIntent(context, CHARGE_URL);
        ActivityController<AlraLinWebViewActivity> controller = Robolectric.buildActivity(AlraLinWebViewActivity.class, intent);
        controller.get().setTheme(com.app.dream11Pro.R.style.Theme_AppCompat_Light_NoActionBar);
        return controller.setup().get();
    }

    /** Calls the page's bridge as window.JSInterface.onPaymentComplete(json) would. */
    private static void completeFromPage(BaseWebViewActivity activity, String json) throws Exception {
        ShadowWebView webView = Shadows.shadowOf(activity.getWebView());
        Object bridge = webView.getJavascriptInterface("JSInterface");
        Method method = bridge.getClass().getDeclaredMethod("onPaymentComplete", String.class);
        method.setAccessible(true);
        method.invoke(bridge, json);
    }

    private static JsonObject result(Activity activity, int expectedCode) {
        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(expectedCode, shadow.getResultCode());
        return new Gson().fromJson(shadow.getResultIntent().getStringExtra("result"), JsonObject.class);
    }

    @Test
    public void chargePageReportsPaymentThroughTheBridge() throws Exception {
        AlraLinWebViewActivity activity = startCharge();
        assertEquals(CHARGE_URL, Shadows.shadowOf(activity.getWebView()).getLastLoadedUrl());

        completeFromPage(activity, "{\"status\":1,\"orderId\":\"ORD-7\",\"amount\":150.0}");

        Result<?> result = new Gson().fromJson(result(activity, Activity.RESULT_OK), Result.class);
        PaymentResult payment = new Gson().fromJson(new Gson().toJson(result.getData()), PaymentResult.class);
        assertEquals(Integer.valueOf(1), payment.getStatus());
        assertEquals("ORD-7", payment.getOrderId());
        assertNull(result.getError());
    }

    @Test
    public void pageWithoutResultEndsWithUnknownError() throws Exception {
        AlraLinWebViewActivity activity = startCharge();

        completeFromPage(activity, null);

        JsonObject error = result(activity, Activity.RESULT_CANCELED).getAsJsonObject("error");
        assertEquals("FE000", error.get("code").getAsString());
    }

    @Test
    public void backThenYesCancelsThePayment() {
        AlraLinWebViewActivity activity = startCharge();

        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        JsonObject error = result(activity, Activity.RESULT_CANCELED).getAsJsonObject("error");
        assertEquals("FE002", error.get("code").getAsString());
    }
}
