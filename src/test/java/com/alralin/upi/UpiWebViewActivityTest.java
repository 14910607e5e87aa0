package com.alralin.upi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/** UPI collect by VPA: the collect order's page (from the local backend) reports the payment through the JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class UpiWebViewActivityTest {
    private static final String REQUEST = Base64.getUrlEncoder().encodeToString(("{\"merchantKey\":\"mk\",\"accountKey\":\"ak\","
            + "\"orderNumber\":\"ORD-8\",\"amount\":30.0,\"customer\":{\"id\":\"cust-vpa\"}}").getBytes(StandardCharsets.UTF_8));

    @Test
    public void collectPageReportsThePayment() throws Exception {
        ActivityController<UpiWebViewActivity> controller = Robolectric.buildActivity(UpiWebViewActivity.class,
                UpiWebViewActivity.Companion.newIntent(ApplicationProvider.getApplicationContext(), REQUEST, "sum", "payer@bank"));
        controller.get().setTheme(com.app.dream11Pro.R.style.Theme_AppCompat_Light_NoActionBar);
        UpiWebViewActivity activity = controller.setup().get();
        ShadowWebView webView = shadowOf(activity.getWebView());
        for (int i = 0; i < 500 && webView.getLastLoadedUrl() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        String html;
        try (InputStream in = new URL(webView.getLastLoadedUrl()).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String json = html.substring(html.indexOf("JSON.stringify(") + 15, html.indexOf("));</script>"));
        Object bridge = webView.getJavascriptInterface("JSInterface");
        Method onPaymentComplete = bridge.getClass().getDeclaredMethod("onPaymentComplete", String.class);
        onPaymentComplete.invoke(bridge, json);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getStringExtra("result").contains("\"orderId\":\"ORD-8\""));
    }
}
