/*
 * Immutable Gson request body carrying a pre-auth session id and a refresh token under the keys
 * preAuthSessionId and refreshToken. The constructor rejects null for either value, and hashCode
 * relies on that.
 */
package o;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class SessionRequest {

  @Expose
  @SerializedName(
      value = "preAuthSessionId"
  )
  private final String preAuthSessionId;

  @Expose
  @SerializedName(
      value = "refreshToken"
  )
  private final String refreshToken;

  public SessionRequest(String preAuthSessionId, String refreshToken) {
    Intrinsics.checkNotNullParameter(preAuthSessionId, "preAuthSessionId");
    // Each check throws on null, so an instance built through this constructor always holds two
    // non-null strings.
    Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");

    this.preAuthSessionId = preAuthSessionId;
    this.refreshToken = refreshToken;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    if (!(other instanceof SessionRequest)) {
      return false;
    }

    SessionRequest rhs = (SessionRequest) other;

    // Two requests are equal only when both the session id and the token match.
    if (!Intrinsics.areEqual(this.preAuthSessionId, rhs.preAuthSessionId)) {
      return false;
    }

    if (!Intrinsics.areEqual(this.refreshToken, rhs.refreshToken)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // The call is made without a null guard, because the constructor forbids null. For example,
    // ids "a" (97) and "b" (98) give 97*31+98 = 3105.
    return (preAuthSessionId.hashCode() * 31) + refreshToken.hashCode();
  }

  @Override
  public String toString() {

    return "SessionRequest(preAuthSessionId=" + preAuthSessionId + ", refreshToken=" + refreshToken
        + ')';
  }
}
