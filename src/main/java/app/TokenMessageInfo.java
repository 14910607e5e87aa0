package app;
import kotlin.jvm.internal.Intrinsics;

public final class TokenMessageInfo {
    private String backgroundColor;
    private String consentInfoText;
    private String consentMessage;
    private String disableMessage;
    private String pennyDropInfoText;
    private String textColor;

    public final String getConsentInfoText() {
        return this.consentInfoText;
    }

    public final String getConsentMessage() {
        return this.consentMessage;
    }

    public final String getDisableMessage() {
        return this.disableMessage;
    }

    public final String getPennyDropInfoText() {
        return this.pennyDropInfoText;
    }

    /**
     * Compares all six fields, the same set hashCode and toString use. A new field must be added
     * to all three.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TokenMessageInfo)) {
            return false;
        }
        TokenMessageInfo other = (TokenMessageInfo) obj;
        if (!Intrinsics.areEqual(this.disableMessage, other.disableMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.consentInfoText, other.consentInfoText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.consentMessage, other.consentMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.textColor, other.textColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pennyDropInfoText, other.pennyDropInfoText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backgroundColor, other.backgroundColor)) {
            return false;
        }
        return true;
    }

    /**
     * Calls hashCode() directly on each field, so every field must be non-null here. The fields
     * fold in the order written, with a factor of 31 per step. If each field hashed to 1, the
     * result would be 1+31+961+29791+923521+28629151 = 29583456.
     */
    @Override
    public int hashCode() {
        return (((((((((this.disableMessage.hashCode() * 31) + this.consentInfoText.hashCode()) * 31) + this.consentMessage.hashCode()) * 31) + this.textColor.hashCode()) * 31) + this.pennyDropInfoText.hashCode()) * 31) + this.backgroundColor.hashCode();
    }

    @Override
    public String toString() {
        String disableMessage = this.disableMessage;
        String consentInfoText = this.consentInfoText;
        String consentMessage = this.consentMessage;
        String textColor = this.textColor;
        String pennyDropInfoText = this.pennyDropInfoText;
        String backgroundColor = this.backgroundColor;
        return "TokenMessageInfo(disableMessage=" + disableMessage + ", consentInfoText=" + consentInfoText + ", consentMessage=" + consentMessage + ", textColor=" + textColor + ", pennyDropInfoText=" + pennyDropInfoText + ", backgroundColor=" + backgroundColor + ")";
    }
}
