/*
 * Drives the card screen end to end in Robolectric. Each test either starts it through CardActions
 * from a bare host activity or builds it from CardActivity.newTokenIntent, then fills the form
 * through its views. Lookups against the local backend answer asynchronously, so await polls the
 * main looper until a condition holds. Outcomes are read from the screen's own shadow: its result
 * code and "result" extra, or the intent it starts for the card page.
 */
package com.alralin.ui.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import com.alralin.cards.CardWebViewActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.lib.dreampay.R;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import o.CardActions;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The card screen as CardActions starts it, against the local payment backend: add a card, add and pay, a saved card's CVV. */
@RunWith(RobolectricTestRunner.class)
public class CardActivityTest {
    /**
     * Every start call here takes the request as URL-safe Base64 of its JSON, not as the JSON
     * itself.
     */
    private static final String REQUEST = Base64.getUrlEncoder().encodeToString(("{\"merchantKey\":\"mk\",\"accountKey\":\"ak\","
            + "\"orderNumber\":\"ORD-A\",\"amount\":30.0,\"customer\":{\"id\":\"cust-add-card\"}}").getBytes(StandardCharsets.UTF_8));

    /**
     * Idles the main looper and sleeps 20 ms per round, for at most 1500 rounds (about 30
     * seconds), and stops early once done holds. The final assert fails the test if it never did.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            // Idling runs whatever other threads have posted to the main thread so far, and the
            // sleep gives them time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The card screen that CardActions starts from a host screen. */
    private static CardActivity start(Consumer<Activity> starter) {
        // setup() takes the host through create, start and resume, so it can start another
        // activity.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        starter.accept(host);
        // The starter must use startActivityForResult: a plain start leaves no for-result entry,
        // and the chained .intent then throws NullPointerException. The card screen is built from
        // the exact intent CardActions made.
        return Robolectric.buildActivity(CardActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
    }

    /** Types a card number and waits until its BIN's consent shows. */
    private static void typeCard(CardActivity screen, String number) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.cardNumber)).setText(number);
        // The consent view shows once the number's BIN has been looked up, so expiry and CVV are
        // filled only after that answer has come back.
        await(() -> screen.findViewById(R.id.viewSaveCardConsent).getVisibility() == View.VISIBLE);
        ((EditText) screen.findViewById(R.id.validityNumber)).setText("12/30");
        ((EditText) screen.findViewById(R.id.cvvNumber)).setText("123");
    }

    @Test
    public void addsACard() throws InterruptedException {
        // Request code 5 goes with the add-card entry point. The host never sees the result, which
        // is read from the card screen's shadow instead.
        CardActivity screen = start(host -> CardActions.startCardActivity(host, 5, REQUEST, "sum"));
        typeCard(screen, "4111111111111111");
        screen.findViewById(R.id.addCard).performClick();
        // The screen finishes itself only after the backend returns a token, so the test waits for
        // that rather than checking straight after the click.
        await(screen::isFinishing);
        ShadowActivity shadow = shadowOf(screen);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The result is JSON whose data is the new card's token, for example {"data":"tok-42"}.
        assertTrue(shadow.getResultIntent().getStringExtra("result").matches("\\{\"data\":\"tok-\\d+\"}"));
    }

    @Test
    public void theEnforcedConsentSheetGivesTheConsentBackBeforeAddingAndPaying() throws InterruptedException {
        CardActivity screen = start(host -> CardActions.startNewCardActivity(host, 6, REQUEST, "sum"));
        typeCard(screen, "4000000000000002");
        CheckBox consent = screen.findViewById(R.id.cbSaveCardConsent);
        // The server pre-selects consent for this card, so the box starts checked.
        assertTrue(consent.isChecked());
        consent.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Unchecking explicit consent opens the tokenisation sheet in the form fragment's child
        // manager, not the activity's, which is why the sheet is looked up there.
        Fragment form = screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        DialogFragment sheet = (DialogFragment) form.getChildFragmentManager().findFragmentByTag("tokenisation");
        View cta = sheet.requireDialog().findViewById(R.id.btnCancel);
        assertEquals(View.VISIBLE, cta.getVisibility());
        // The sheet's cancel-tagged button gives the consent back: the box is checked again
        // afterwards.
        cta.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(consent.isChecked());

        screen.findViewById(R.id.addCard).performClick();
        // With consent kept, adding and paying opens the card web page, which carries the consent
        // type as an extra.
        Intent page = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(CardWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("EXPLICIT", page.getStringExtra("consent_type"));
    }

    @Test
    public void paysWithASavedCardAfterItsCvvAndHandsBackTheCardPagesResult() {
        // A saved card skips CardActions: the token intent names the card by its token, and only
        // its CVV is asked for.
        Intent intent = CardActivity.newTokenIntent(Robolectric.buildActivity(Activity.class).get(), REQUEST, "sum", "tok-1111");
        CardActivity screen = Robolectric.buildActivity(CardActivity.class, intent).setup().get();
        EditText cvv = screen.findViewById(R.id.cvvNumber);
        // Two digits are too few for a CVV: pay shows the CVV error and starts nothing.
        cvv.setText("12");
        screen.findViewById(R.id.btnPay).performClick();
        assertEquals(screen.getString(R.string.dpay_invalid_cvv), ((TextInputLayout) screen.findViewById(R.id.cvvLayout)).getError());
        assertNull(shadowOf(screen).getNextStartedActivityForResult());

        cvv.setText("123");
        screen.findViewById(R.id.btnPay).performClick();
        ShadowActivity.IntentForResult page = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("tok-1111", page.intent.getStringExtra("card_token"));
        Intent answer = new Intent().putExtra("result", "{\"data\":{\"statusName\":\"SUCCESS\"}}");
        // The card page's answer comes back as if the page had finished, and the screen then
        // finishes with that answer as its own result.
        shadowOf(screen).receiveResult(page.intent, Activity.RESULT_OK, answer);
        assertTrue(screen.isFinishing());
        assertEquals(answer, shadowOf(screen).getResultIntent());
    }

    @Test
    public void aBadCardNumberCantBeAddedAndBackCancels() throws InterruptedException {
        CardActivity screen = start(host -> CardActions.startCardActivity(host, 5, REQUEST, "sum"));
        EditText number = screen.findViewById(R.id.cardNumber);
        // This number differs from the valid test number used above only in its last digit, and
        // the add button stays disabled for it.
        number.setText("4111111111111112");
        assertFalse(screen.findViewById(R.id.addCard).isEnabled());
        // Robolectric moves no focus, so the focus listener is called directly with hasFocus false
        // to act as leaving the field, which is when the number error shows.
        number.getOnFocusChangeListener().onFocusChange(number, false);
        assertEquals(screen.getString(R.string.dpay_invalid_card_number),
                ((TextInputLayout) screen.findViewById(R.id.cardNumberLayout)).getError());

        // Leaving by back counts as a cancel, and the result text carries the code FE002.
        screen.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getStringExtra("result").contains("FE002"));
    }
}
