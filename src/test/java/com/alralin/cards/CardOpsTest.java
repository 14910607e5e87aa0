package com.alralin.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.alralin.commons.ErrorResult;
import com.alralin.commons.Response;
import com.alralin.commons.cards.BinDetailsPaymentFlow;
import com.alralin.commons.cards.BinInfo;
import com.alralin.commons.cards.CardDetails;
import com.alralin.commons.cards.ConsentType;
import com.alralin.commons.cards.SavedCardModel;
import com.alralin.nonui.AlraLin;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

/** Cards through the SDK against the local payment backend: save and pay on the card page, list, delete, save, BIN details. */
@RunWith(RobolectricTestRunner.class)
public class CardOpsTest {
    private static final String REQUEST = Base64.getUrlEncoder().encodeToString(("{\"merchantKey\":\"mk\",\"accountKey\":\"ak\","
            + "\"orderNumber\":\"ORD-C\",\"amount\":40.0,\"customer\":{\"id\":\"cust-card\"}}").getBytes(StandardCharsets.UTF_8));

    private final List<Response<?>> events = new ArrayList<>();

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private Object awaitEnd() throws InterruptedException {
        await(() -> !events.isEmpty() && !(events.get(events.size() - 1) instanceof Response.Loading));
        Response<?> last = events.remove(events.size() - 1);
        return last instanceof Response.Complete ? ((Response.Complete<?>) last).getData() : ((Response.Error) last).getThrowable();
    }

    /** Starts the card page the SDK asked for and answers as the bank's page does. */
    private static ShadowActivity payOnCardPage(Intent intent) throws Exception {
        ActivityController<CardWebViewActivity> controller = Robolectric.buildActivity(CardWebViewActivity.class, intent);
        controller.get().setTheme(com.app.dream11Pro.R.style.Theme_AppCompat_Light_NoActionBar);
        CardWebViewActivity page = controller.setup().get();
        ShadowActivity shadow = shadowOf(page);
        ShadowWebView webView = shadowOf(page.getWebView());
        await(() -> webView.getLastLoadedUrl() != null || page.isFinishing());
        if (webView.getLastLoadedUrl() != null) {
            String html;
            try (InputStream in = new URL(webView.getLastLoadedUrl()).openStream()) {
                html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            Object bridge = webView.getJavascriptInterface("JSInterface");
            Method onPaymentComplete = bridge.getClass().getDeclaredMethod("onPaymentComplete", String.class);
            onPaymentComplete.invoke(bridge, html.substring(html.indexOf("JSON.stringify(") + 15, html.indexOf("));</script>")));
        }
        return shadow;
    }

    @Test
    public void aSavedAndPaidCardIsListedThenDeleted() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlraLin.getCard().saveAndPay(activity, 7, REQUEST, "sum", null,
                new CardDetails("4111111111111111", "123", 12, 2030, "Card Holder", "mine"), ConsentType.EXPLICIT);
        ShadowActivity page = payOnCardPage(shadowOf(activity).getNextStartedActivityForResult().intent);
        assertEquals(Activity.RESULT_OK, page.getResultCode());
        assertTrue(page.getResultIntent().getStringExtra("result").contains("\"paymentMode\":\"CARD\""));

        AlraLin.getCard().getSavedCards(REQUEST, "sum", events::add);
        List<SavedCardModel> cards = (List<SavedCardModel>) awaitEnd();
        assertEquals("tok-1111", cards.get(0).getCardToken());
        AlraLin.getCard().delete(REQUEST, "sum", "tok-1111", events::add);
        assertEquals(true, awaitEnd());
        AlraLin.getCard().delete(REQUEST, "sum", "tok-1111", events::add);
        assertEquals("CARD_NOT_FOUND", ((ErrorResult) awaitEnd()).getCode());
        AlraLin.getCard().save(REQUEST, "sum", new CardDetails("4000000000000002", "321", 1, 2031, "Card Holder", "other"),
                ConsentType.EXPLICIT, events::add);
        assertEquals("tok-0002", awaitEnd());
    }

    @Test
    public void payingWithAnUnknownSavedCardEndsWithTheServersError() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlraLin.getCard().payWithSavedCard(activity, 8, REQUEST, "sum", "123", "tok-0000", ConsentType.NONE, null, null, null);
        ShadowActivity page = payOnCardPage(shadowOf(activity).getNextStartedActivityForResult().intent);
        assertEquals(Activity.RESULT_CANCELED, page.getResultCode());
        assertTrue(page.getResultIntent().getStringExtra("result").contains("CARD_NOT_FOUND"));
    }

    @Test
    public void binDetailsSayWhetherTheCardsBankIsUp() throws InterruptedException {
        AlraLin.getCard().getBinInfo(REQUEST, "sum", "411111", BinDetailsPaymentFlow.NORMAL, events::add);
        BinInfo visa = (BinInfo) awaitEnd();
        assertEquals("VISA", visa.getBinMetaData().getBrand());
        AlraLin.getCard().getBinInfo(REQUEST, "sum", "608001", BinDetailsPaymentFlow.NORMAL, events::add);
        assertEquals(true, ((BinInfo) awaitEnd()).getShouldBlockPayment());
    }
}
