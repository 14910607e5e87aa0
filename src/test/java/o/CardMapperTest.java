/*
 * Tests CardMapper.toBinInfo on card BIN details that the Apollo BIN eligibility query parses from
 * hand-written JSON responses. One response carries full card type, health, block policy and
 * consent data and checks where each lands in BinInfo. The other sends empty lists and nulls and
 * checks the CardDefaults fallbacks, a null health and an empty consent.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alralin.commons.HealthStatus;
import com.alralin.commons.cards.BinInfo;
import com.alralin.commons.cards.ConsentType;
import com.alralin.graphql.api.CardBinEligibilityQuery;
import com.apollographql.apollo.api.Input;

import org.junit.Test;

import okio.ByteString;

/**
 * Card BIN details as the server's answer to the BIN query reaches the card screens: lengths from the network,
 * the bank's health and block policy, and the tokenisation consent, with defaults where the server is silent.
 */
public class CardMapperTest {
    private static BinInfo binInfo(String cardBinDetails) throws Exception {
        // Only the query's parser is used: these arguments just build it, and parsing reads the
        // response, so the BIN in the JSON can differ from this one.
        CardBinEligibilityQuery query = new CardBinEligibilityQuery("merchant", "account", "411111", "sum", "request", Input.absent());
        // Wraps the details in the data envelope of a GraphQL response so the generated parser
        // finds the cardBinDetails field.
        CardBinEligibilityQuery.Data data = query.parse(ByteString.encodeUtf8("{\"data\":{\"cardBinDetails\":" + cardBinDetails + "}}")).getData();
        return CardMapper.toBinInfo(data.getCardBinDetails());
    }

    @Test
    public void binOfADownBankIsBlockedAndAsksForConsent() throws Exception {
        BinInfo info = binInfo("{\"__typename\":\"CardBinDetails\",\"bin\":\"411111\",\"issuer\":\"HDFC\","
                + "\"type\":{\"__typename\":\"CardType\",\"name\":\"VISA\",\"cvvLength\":[3],\"validLength\":[13,16],"
                + "\"artwork\":[{\"__typename\":\"Artwork\",\"src\":\"visa.png\"}]},"
                + "\"health\":{\"__typename\":\"Health\",\"message\":\"HDFC is down\",\"disablePayment\":true,\"icon\":null,"
                + "\"textColor\":\"#000000\",\"backgroundColor\":\"#FFFFFF\"},"
                + "\"downHealthPolicy\":{\"__typename\":\"DownHealthPolicy\",\"shouldBlock\":true},\"supportsSubscription\":true,"
                + "\"consentType\":\"EXPLICIT\",\"tokenisationMessages\":{\"__typename\":\"TokenisationMessages\","
                + "\"consentMessage\":\"Save card\",\"consentInfoText\":null,\"disableMessage\":null,\"pennyDropInfoText\":null,"
                + "\"backgroundColor\":null,\"textColor\":null},\"tokenisationKnowMoreDetails\":null,"
                + "\"tokenisationEnforcedConsentDetails\":null,\"preSelectConsent\":true}");

        // Lengths come from the lists: cvvLength [3] gives a minimum of 3, and validLength [13,16]
        // gives 13 as the minimum and 16 as the maximum.
        assertEquals(3, info.getBinMetaData().getMinCvvLength());
        assertEquals(13, info.getBinMetaData().getMinValidLength());
        assertEquals(16, info.getBinMetaData().getMaxValidLength());
        assertEquals("visa.png", info.getBinMetaData().getSrc());
        // With the health object disabling payment and the block policy set, the status comes out
        // DOWN and the payment is blocked.
        assertEquals(HealthStatus.DOWN, info.getHealth().getHealthStatus());
        assertTrue(info.getHealth().getShouldBlock());
        assertTrue(info.getShouldBlockPayment());
        assertEquals(ConsentType.EXPLICIT, info.getConsentData().getConsentType());
        assertEquals("Save card", info.getConsentData().getConsentMessage());
        assertTrue(info.getConsentData().getPreSelectConsent());
    }

    @Test
    public void silentServerGivesDefaultLengthsNoHealthAndNoConsent() throws Exception {
        BinInfo info = binInfo("{\"__typename\":\"CardBinDetails\",\"bin\":\"601100\",\"issuer\":\"Bank\","
                + "\"type\":{\"__typename\":\"CardType\",\"name\":\"OTHER\",\"cvvLength\":[],\"validLength\":[],\"artwork\":[]},"
                + "\"health\":null,\"downHealthPolicy\":null,\"supportsSubscription\":null,\"consentType\":null,"
                + "\"tokenisationMessages\":null,\"tokenisationKnowMoreDetails\":null,"
                + "\"tokenisationEnforcedConsentDetails\":null,\"preSelectConsent\":null}");

        // Empty cvvLength and validLength lists fall back to the CardDefaults values.
        assertEquals(CardDefaults.defaultCvvLength(), info.getBinMetaData().getMaxCvvLength());
        assertEquals(CardDefaults.defaultMaxValidLength(), info.getBinMetaData().getMaxValidLength());
        assertNull(info.getHealth());
        // A null consentType becomes NONE, and the missing messages give an empty consent message
        // rather than null.
        assertEquals(ConsentType.NONE, info.getConsentData().getConsentType());
        assertEquals("", info.getConsentData().getConsentMessage());
    }
}
