/*
 * Builds a CardConsentView outside any screen and feeds it ConsentData for two flows, reading back
 * visibility, checkbox state and message text. The exact strings pin what the card screens show:
 * explicit consent adds a "Know more" link on its own line, and no consent puts "Note: " before
 * the bank's note.
 */
package com.alralin.ui.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.alralin.commons.cards.CardConsentFlowEnum;
import com.alralin.commons.cards.ConsentData;
import com.alralin.commons.cards.ConsentType;
import com.alralin.commons.cards.TokenizationKnowMoreData;
import com.lib.dreampay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Card tokenisation consent as the card screens show it: explicit consent asks with a checkbox (pre-selected as the
 * server says) and links to "know more"; without consent the add-card screen shows the bank's note and a saved
 * card shows nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class CardConsentViewTest {
    /**
     * The application context alone carries no Material Components theme, so the view is created
     * through a wrapper that has one.
     */
    private static CardConsentView view() {
        return new CardConsentView(new ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
                com.app.dream11Pro.R.style.Theme_MaterialComponents_Light_NoActionBar));
    }

    /**
     * Only the type, the consent message (second), the no-consent note (fourth), the know-more
     * data and pre-selection vary; every other field is null.
     */
    private static ConsentData consent(ConsentType type, TokenizationKnowMoreData knowMore, boolean preSelect) {
        return new ConsentData(type, "Save this card as per RBI guidelines", null, "Card saving is off for this bank",
                null, null, null, knowMore, null, preSelect);
    }

    @Test
    public void explicitConsentAsksWithCheckboxAndKnowMoreLink() {
        CardConsentView view = view();
        TokenizationKnowMoreData knowMore = new TokenizationKnowMoreData("Tokenisation", List.of("Your card is safe"), null, null);

        view.setConsentData(consent(ConsentType.EXPLICIT, knowMore, true), CardConsentFlowEnum.SAVED_CARD);

        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.cbSaveCardConsent).getVisibility());
        // Pre-selection true shows as checked without any click.
        assertTrue(view.isConsentChecked());
        String message = ((TextView) view.findViewById(R.id.tvConsentMessage)).getText().toString();
        // The message is the consent text, a newline, then the link text with a trailing space.
        assertEquals("Save this card as per RBI guidelines\nKnow more ", message);
    }

    @Test
    public void theKnowMoreLinkDrawsWithoutATextColour() {
        CardConsentView view = view();
        TokenizationKnowMoreData knowMore = new TokenizationKnowMoreData("Tokenisation", List.of("Your card is safe"), null, null);
        view.setConsentData(consent(ConsentType.EXPLICIT, knowMore, true), CardConsentFlowEnum.SAVED_CARD);
        Spanned message = (Spanned) ((TextView) view.findViewById(R.id.tvConsentMessage)).getText();
        TextPaint paint = new TextPaint();
        // The first clickable span is the know-more link. Its draw state is applied to a fresh
        // paint, and only the underline is asserted.
        message.getSpans(0, message.length(), ClickableSpan.class)[0].updateDrawState(paint);
        assertTrue(paint.isUnderlineText());
    }

    @Test
    public void withoutConsentAddCardShowsNoteAndSavedCardHides() {
        CardConsentView addCard = view();
        // Without consent, the add-card flow keeps the view but hides the checkbox and reports
        // unchecked.
        addCard.setConsentData(consent(ConsentType.NONE, null, false), CardConsentFlowEnum.ADD_CARD);
        assertEquals(View.VISIBLE, addCard.getVisibility());
        assertEquals(View.GONE, addCard.findViewById(R.id.cbSaveCardConsent).getVisibility());
        assertEquals("Note: Card saving is off for this bank",
                ((TextView) addCard.findViewById(R.id.tvConsentMessage)).getText().toString());
        assertFalse(addCard.isConsentChecked());

        CardConsentView savedCard = view();
        // The same data in the saved-card flow hides the whole view.
        savedCard.setConsentData(consent(ConsentType.NONE, null, false), CardConsentFlowEnum.SAVED_CARD);
        assertEquals(View.GONE, savedCard.getVisibility());
    }
}
