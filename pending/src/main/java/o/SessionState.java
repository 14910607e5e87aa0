package o;

public final class SessionState {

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
        NullChecks.checkParameter(value, "guestId");
        guestId = value;
        // Setting a guest id clears the user id. Call setUserId after setGuestId, or its value is
        // wiped.
        userId = "";
    }

    public static void setRefreshToken(String value) {
        NullChecks.checkParameter(value, "refreshToken");
        refreshToken = value;
    }

    public static void setUserId(String value) {
        NullChecks.checkParameter(value, "userId");
        userId = value;
    }
}
