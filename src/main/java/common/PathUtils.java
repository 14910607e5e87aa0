package common;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/** The file path behind a Uri, as common.UriUtils.getPath asks for it. */
public final class PathUtils {
    private PathUtils() {
    }

    /**
     * A file Uri's own path; a content Uri's path from its resolver's data column; otherwise (or
     * when the resolver has none) the Uri's text.
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                    return cursor.getString(0);
                }
            } catch (RuntimeException e) {
                // a provider without a data column keeps the Uri's text
            }
        }
        return uri.toString();
    }
}
