/*
 * Value holder for an error code and message. Both start null, and nothing in this class assigns
 * them. equals compares both with null-aware checks, hashCode computes code hash times 31 plus
 * message hash with null counting as 0, and toString prints both fields.
 */
package common;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorResult {
    private String code = null;
    private String message = null;

    public final String getCode() {
        return this.code;
    }

    public final String getMessage() {
        return this.message;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorResult)) {
            return false;
        }
        ErrorResult errorResult = (ErrorResult) obj;
        if (!Intrinsics.areEqual(this.code, errorResult.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, errorResult.message)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // When both fields are null the hash is 0*31 + 0 = 0.
        return ((this.code == null ? 0 : this.code.hashCode()) * 31) + (this.message == null ? 0 : this.message.hashCode());
    }

    public final String toString() {
        String str = this.code;
        String str2 = this.message;
        StringBuilder sb = new StringBuilder("ErrorResult(code=");
        sb.append(str);
        sb.append(", message=");
        sb.append(str2);
        sb.append(")");
        return sb.toString();
    }
}
