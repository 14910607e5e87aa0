/*
 * Process-wide holder for guest id, user id and refresh token, all kept in static fields that
 * start as empty strings. Each setter rejects null through Kotlin's parameter check.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class SessionState {

    /**
     * The instance carries no state; all values sit in static fields shared by every caller.
     */
    public static final SessionState INSTANCE = new SessionState();

    private static String guestId = "";
    private static String userId = "";
    private static String refreshToken = "";

    private SessionState() {
    }

    public static String getGuestId() { return guestId; }

    public static String getUserId() { return userId; }

    public static String getRefreshToken() { return refreshToken; }

    public static void setGuestId(String value) {
        Intrinsics.checkNotNullParameter(value, "guestId");
        guestId = value;
        // Setting a guest id also clears the user id, so setUserId has to come after setGuestId
        // for both to keep their values.
        userId = "";
    }

    public static void setRefreshToken(String value) {
        Intrinsics.checkNotNullParameter(value, "refreshToken");
        refreshToken = value;
    }

    public static void setUserId(String value) {
        Intrinsics.checkNotNullParameter(value, "userId");
        userId = value;
    }
}
