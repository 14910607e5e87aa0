package o;

public final class ErrorInfo {
    @Insets(value = "MsgCode")
    private String msgCode;
    @Insets(value = "MsgText")
    private String msgText;
    @Insets(value = "code")
    private String code;
    @Insets(value = "message")
    private String message;
    @Insets(value = "MsgTitle")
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
        // Mask 5 (1 | 4) nulls msgCode and code and keeps msgText, message and msgTitle.
        this((defaultMask & 1) != 0 ? null : msgCode, (defaultMask & 2) != 0 ? null : msgText,
                (defaultMask & 4) != 0 ? null : code, (defaultMask & 8) != 0 ? null : message,
                (defaultMask & 16) != 0 ? null : msgTitle);
    }

    public final String getMsgText() {
        return this.msgText;
    }

    public ErrorInfo() {
        // 31 is 1 | 2 | 4 | 8 | 16, so all five fields end up null.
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
        // Null-tolerant field-by-field comparison in declaration order; all five must match.
        if (!RuntimeChecks.areEqual(this.msgCode, errorInfo.msgCode)) {
            return false;
        }
        if (!RuntimeChecks.areEqual(this.msgText, errorInfo.msgText)) {
            return false;
        }
        if (!RuntimeChecks.areEqual(this.code, errorInfo.code)) {
            return false;
        }
        if (!RuntimeChecks.areEqual(this.message, errorInfo.message)) {
            return false;
        }
        if (!RuntimeChecks.areEqual(this.msgTitle, errorInfo.msgTitle)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.msgCode;
        // Hash is built over the same five fields in the same order as equals, multiplying by 31
        // each step, with null counting as 0.
        int hashCode = ((((((((str == null ? 0 : str.hashCode()) * 31) + (this.msgText == null ? 0 : this.msgText.hashCode()))) * 31) + (this.code == null ? 0 : this.code.hashCode()))) * 31) + (this.message == null ? 0 : this.message.hashCode());
        str = this.msgTitle;
        return hashCode * 31 + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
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
