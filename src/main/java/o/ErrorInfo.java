/*
 * Holds an error response mapped by Gson from the JSON fields MsgCode, MsgText, code, message and
 * MsgTitle, with equals, hashCode and toString over all five fields. A mask constructor lets
 * callers null out any subset of the arguments, and the no-argument constructor uses it with every
 * bit set so all fields start null. Only msgCode, msgText and msgTitle have getters; code and
 * message are read only by equality, hashing and toString.
 */
package o;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorInfo {
    @SerializedName(value = "MsgCode")
    private String msgCode;
    @SerializedName(value = "MsgText")
    private String msgText;
    @SerializedName(value = "code")
    private String code;
    @SerializedName(value = "message")
    private String message;
    @SerializedName(value = "MsgTitle")
    private String msgTitle;

    public ErrorInfo(String msgCode, String msgText, String code, String message, String msgTitle) {
        this.msgCode = msgCode;
        this.msgText = msgText;
        this.code = code;
        this.message = message;
        this.msgTitle = msgTitle;
    }

    // Each set bit in defaultMask replaces the matching argument with null
    public ErrorInfo(String msgCode, String msgText, String code, String message, String msgTitle, int defaultMask) {
        // For example, defaultMask 5 (bits 1 and 4) nulls msgCode and code and keeps msgText,
        // message and msgTitle as passed.
        this((defaultMask & 1) != 0 ? null : msgCode, (defaultMask & 2) != 0 ? null : msgText,
                (defaultMask & 4) != 0 ? null : code, (defaultMask & 8) != 0 ? null : message,
                (defaultMask & 16) != 0 ? null : msgTitle);
    }

    public final String getMsgText() {
        return this.msgText;
    }

    public final String getMsgCode() {
        return this.msgCode;
    }

    public final String getMsgTitle() {
        return this.msgTitle;
    }

    public ErrorInfo() {
        // 31 is 1+2+4+8+16, so all five mask bits are set and every field starts null.
        this(null, null, null, null, null, 31);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorInfo)) {
            return false;
        }
        ErrorInfo errorInfo = (ErrorInfo) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two default instances compare equal.
        if (!Intrinsics.areEqual(this.msgCode, errorInfo.msgCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.msgText, errorInfo.msgText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, errorInfo.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, errorInfo.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.msgTitle, errorInfo.msgTitle)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.msgCode;
        // Combines the fields in declaration order with multiplier 31, with a null field
        // contributing 0; it must cover the same five fields as equals to stay consistent with it.
        int hashCode = ((((((((str == null ? 0 : str.hashCode()) * 31) + (this.msgText == null ? 0 : this.msgText.hashCode()))) * 31) + (this.code == null ? 0 : this.code.hashCode()))) * 31) + (this.message == null ? 0 : this.message.hashCode());
        str = this.msgTitle;
        return hashCode * 31 + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Labels use the JSON field names rather than the Java field names, and the type is shown
        // as Error.
        stringBuilder.append("Error(MsgCode=");
        stringBuilder.append(this.msgCode);
        stringBuilder.append(", MsgText=");
        stringBuilder.append(this.msgText);
        stringBuilder.append(", code=");
        stringBuilder.append(this.code);
        stringBuilder.append(", message=");
        stringBuilder.append(this.message);
        stringBuilder.append(", MsgTitle=");
        stringBuilder.append(this.msgTitle);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
