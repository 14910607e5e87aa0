package o;

/** An award of a user's profile summary (o.MiniUserData's awards list); no file reads its members. */
public final class Award {
}
