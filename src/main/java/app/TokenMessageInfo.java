/*
 * Holds six string fields, any of which may be null, with value equality, hashing and a readable
 * string form. Four fields have getters; the two colour fields are private without getters and are
 * read only by equals, hashCode and toString.
 */
package app;
import java.util.Objects;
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
     * True only for another TokenMessageInfo whose six fields each match under
     * Intrinsics.areEqual, which counts two nulls as equal; the first mismatch returns false. It
     * checks the same six fields hashCode uses, so equal objects always hash alike.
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
     * Hashes each field with Objects.hashCode, so a null field counts as 0. The fields
     * fold in the order written, with a factor of 31 per step. If each field hashed to 1, the
     * result would be 1+31+961+29791+923521+28629151 = 29583456.
     */
    @Override
    public int hashCode() {
        return (((((((((Objects.hashCode(this.disableMessage) * 31) + Objects.hashCode(this.consentInfoText)) * 31) + Objects.hashCode(this.consentMessage)) * 31) + Objects.hashCode(this.textColor)) * 31) + Objects.hashCode(this.pennyDropInfoText)) * 31) + Objects.hashCode(this.backgroundColor);
    }

    /**
     * Prints every field as name=value in the order equals checks them, with a null field shown as
     * the text null, so an all-null instance prints TokenMessageInfo(disableMessage=null,
     * consentInfoText=null, consentMessage=null, textColor=null, pennyDropInfoText=null,
     * backgroundColor=null).
     */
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
