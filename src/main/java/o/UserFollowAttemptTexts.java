package o;

/**
 * The attempt texts of o.UserFollowItem (its title and retry label for attempt n), written from that item. The texts
 * are in no file: each is the attempt's number.
 */
public final class UserFollowAttemptTexts {
    public static final UserFollowAttemptTexts INSTANCE = new UserFollowAttemptTexts();

    private UserFollowAttemptTexts() {
    }

    public static String titleFor(int attempt) {
        return String.valueOf(attempt);
    }

    public static String labelFor(int attempt) {
        return String.valueOf(attempt);
    }
}
