/*
 * Holds one card BIN record of fourteen fields, made of strings, three booleans and two
 * CardBinEligibilityQuery detail objects. Thirteen fields have getters. flowType has none and is
 * read only by equals, hashCode and toString. equals, hashCode and toString all visit the fields
 * in the same order: artwork, disablePayment, flowType, icon, tokenisationKnowMoreDetails,
 * cardType, shouldBlock, consentType, preselectConsent, cardBin, textColor, tokenisationMessages,
 * message, cardIssuer. No code shown here assigns the fields.
 */
package o;

import com.alralin.graphql.api.CardBinEligibilityQuery;
import com.alralin.graphql.api.CardBinEligibilityQuery.TokenisationKnowMoreDetails;
import java.util.Objects;

public final class BinInfo {
    private String artwork;
    private String cardBin;
    private String cardIssuer;
    private String cardType;
    private String consentType;
    private boolean disablePayment;
    private String flowType;
    private String icon;
    private String message;
    private boolean preselectConsent;
    private boolean shouldBlock;
    private String textColor;
    private TokenisationKnowMoreDetails tokenisationKnowMoreDetails;
    private CardBinEligibilityQuery.TokenisationMessages tokenisationMessages;

    public final String getArtwork() {
        return this.artwork;
    }

    public final boolean isDisablePayment() {
        return this.disablePayment;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final TokenisationKnowMoreDetails getTokenisationKnowMoreDetails() {
        return this.tokenisationKnowMoreDetails;
    }

    public final String getCardType() {
        return this.cardType;
    }

    public final boolean isShouldBlock() {
        return this.shouldBlock;
    }

    public final String getConsentType() {
        return this.consentType;
    }

    public final boolean isPreselectConsent() {
        return this.preselectConsent;
    }

    public final String getCardBin() {
        return this.cardBin;
    }

    public final String getTextColor() {
        return this.textColor;
    }

    public final CardBinEligibilityQuery.TokenisationMessages getTokenisationMessages() {
        return this.tokenisationMessages;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getCardIssuer() {
        return this.cardIssuer;
    }

    /**
     * Two instances are equal only when all fourteen fields match. The checks stop at the first
     * differing field, in the shared field order.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false without dereferencing.
        if (!(other instanceof BinInfo)) {
            return false;
        }
        BinInfo that = (BinInfo) other;
        if (!ObjectChecks.areEqual(this.artwork, that.artwork)) {
            return false;
        }
        // Boolean fields are compared with !=, and reference fields through ObjectChecks.areEqual.
        if (this.disablePayment != that.disablePayment) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.flowType, that.flowType)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.icon, that.icon)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.tokenisationKnowMoreDetails, that.tokenisationKnowMoreDetails)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.cardType, that.cardType)) {
            return false;
        }
        if (this.shouldBlock != that.shouldBlock) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.consentType, that.consentType)) {
            return false;
        }
        if (this.preselectConsent != that.preselectConsent) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.cardBin, that.cardBin)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.textColor, that.textColor)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.tokenisationMessages, that.tokenisationMessages)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.message, that.message)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.cardIssuer, that.cardIssuer)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields with the usual multiplier 31. Objects.hashCode gives 0 for a null
     * reference, and each boolean adds 1 when true and 0 when false. For example, with every
     * reference null and every boolean false the result is 0. If only cardIssuer is non-null, the
     * result is cardIssuer.hashCode().
     */
    @Override
    public int hashCode() {
        int result = Objects.hashCode(this.artwork);
        // The three booleans are turned into 1 or 0 up front so they can slot into the chain below
        // at their field positions.
        int disablePaymentHash = this.disablePayment ? 1 : 0;
        int shouldBlockHash = this.shouldBlock ? 1 : 0;
        int preselectConsentHash = this.preselectConsent ? 1 : 0;
        // Each step multiplies the running value by 31 and adds the next field's hash, covering
        // artwork through message. cardIssuer is added in the return below.
        result = (((((((((((((((((((((((result * 31) + disablePaymentHash) * 31) + Objects.hashCode(this.flowType)) * 31) + Objects.hashCode(this.icon)) * 31) + Objects.hashCode(this.tokenisationKnowMoreDetails)) * 31) + Objects.hashCode(this.cardType)) * 31) + shouldBlockHash) * 31) + Objects.hashCode(this.consentType)) * 31) + preselectConsentHash) * 31) + Objects.hashCode(this.cardBin)) * 31) + Objects.hashCode(this.textColor)) * 31) + Objects.hashCode(this.tokenisationMessages)) * 31) + Objects.hashCode(this.message);
        return (result * 31) + Objects.hashCode(this.cardIssuer);
    }

    @Override
    public String toString() {
        // Produces "BinInfo(artwork=…, disablePayment=…, …, cardIssuer=…)" with every field in the
        // shared order. StringBuilder.append prints a null reference as "null", so null fields do
        // not throw.
        return new StringBuilder().append("BinInfo(").append("artwork=").append(this.artwork).append(", ").append("disablePayment=").append(this.disablePayment).append(", ").append("flowType=").append(this.flowType).append(", ").append("icon=").append(this.icon).append(", ").append("tokenisationKnowMoreDetails=").append(this.tokenisationKnowMoreDetails).append(", ").append("cardType=").append(this.cardType).append(", ").append("shouldBlock=").append(this.shouldBlock).append(", ").append("consentType=").append(this.consentType).append(", ").append("preselectConsent=").append(this.preselectConsent).append(", ").append("cardBin=").append(this.cardBin).append(", ").append("textColor=").append(this.textColor).append(", ").append("tokenisationMessages=").append(this.tokenisationMessages).append(", ").append("message=").append(this.message).append(", ").append("cardIssuer=").append(this.cardIssuer).append(')').toString();
    }
}
