/*
 * Gson model of a server error body, filled from the JSON keys code, message and cause. equals,
 * hashCode and toString all cover these three fields.
 */
package o;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ServerApiErrorBody {

  @Expose
  @SerializedName(
      value = "code"
  )
  private int code;

  @Expose
  @SerializedName(
      value = "message"
  )
  private String message;

  @Expose
  @SerializedName(
      value = "cause"
  )
  private String cause;

  public final int getCode() {
    return code;
  }

  public final String getCause() {
    return cause;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    if (!(other instanceof ServerApiErrorBody)) {
      return false;
    }

    ServerApiErrorBody rhs = (ServerApiErrorBody) other;

    if (this.code != rhs.code) {
      return false;
    }

    // Intrinsics.areEqual treats two nulls as equal, so missing messages on both sides still
    // compare equal.
    if (!Intrinsics.areEqual(this.message, rhs.message)) {
      return false;
    }

    if (!Intrinsics.areEqual(this.cause, rhs.cause)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Null strings contribute 0. For example, code 2 with message and cause both null gives
    // (2*31+0)*31+0 = 1922.
    return (((code * 31) + (message == null ? 0 : message.hashCode())) * 31) + (cause == null ? 0 : cause.hashCode());
  }

  @Override
  public String toString() {
    return "ServerAPIErrorBody(code=" + code + ", message=" + message + ", cause=" + cause + ')';
  }
}
