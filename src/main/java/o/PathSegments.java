package o;

import android.net.Uri;

/** A name made fit to stand as one segment of a URL path (o.RequestUtils appends the GraphQL operation's name). */
public final class PathSegments {
    private PathSegments() {
    }

    public static String toSegment(String name) {
        return Uri.encode(name);
    }
}
