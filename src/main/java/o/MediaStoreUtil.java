package o;

import android.net.Uri;

/**
 * Classifies URIs as MediaStore content when the scheme is content and the authority is media. A
 * path segment equal to video marks a video, and any other such URI counts as an image.
 */
public final class MediaStoreUtil {
    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    private static boolean isVideoUri(Uri uri) {
        return uri.getPathSegments().contains("video");
    }

    public static boolean isMediaStoreVideoUri(Uri uri) {
        return isMediaStoreUri(uri) && isVideoUri(uri);
    }

    public static boolean isMediaStoreImageUri(Uri uri) {
        return isMediaStoreUri(uri) && !isVideoUri(uri);
    }

    public static boolean isThumbnailSize(int i, int i2) {
        // Integer.MIN_VALUE in either size means not a thumbnail; otherwise width up to 512 and
        // height up to 384 qualify.
        return i != Integer.MIN_VALUE && i2 != Integer.MIN_VALUE && i <= 512 && i2 <= 384;
    }
}
