package o;

/**
 * Immutable request body sent under the keys "preAuthSessionId" and "refreshToken".
 */
public final class SessionRequest {

  @ExposedField
  @SerializedKey(
      value = "preAuthSessionId"
  )
  private final String preAuthSessionId;

  @ExposedField
  @SerializedKey(
      value = "refreshToken"
  )
  private final String refreshToken;

  /**
   * Both arguments are checked for null before the final fields are set. hashCode calls hashCode
   * on both fields directly.
   */
  public SessionRequest(String preAuthSessionId, String refreshToken) {
    RuntimeChecks.checkNotNullParameter(preAuthSessionId, "preAuthSessionId");
    RuntimeChecks.checkNotNullParameter(refreshToken, "refreshToken");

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

    if (!RuntimeChecks.areEqual(this.preAuthSessionId, rhs.preAuthSessionId)) {
      return false;
    }

    if (!RuntimeChecks.areEqual(this.refreshToken, rhs.refreshToken)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Result is 31 * hash(preAuthSessionId) + hash(refreshToken), matching the two fields equals
    // compares.
    return (preAuthSessionId.hashCode() * 31) + refreshToken.hashCode();
  }

  @Override
  public String toString() {

    return "SessionRequest(preAuthSessionId=" + preAuthSessionId + ", refreshToken=" + refreshToken
        + ')';
  }
}
