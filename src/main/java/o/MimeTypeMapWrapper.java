/*
 * Resolves a MIME type from a file extension, answering heif and heic from its own table first and
 * falling back to the platform MimeTypeMap for everything else.
 */
package o;

import android.webkit.MimeTypeMap;

import com.facebook.common.internal.ImmutableMap;

import java.util.Map;

public class MimeTypeMapWrapper {
    private static final MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();

    private static final Map<String, String> extensionToMime;

    static {
        ImmutableMap.of("image/heif", "heif", "image/heic", "heic");
        extensionToMime = ImmutableMap.of("heif", "image/heif", "heic", "image/heic");
    }

    public static String getMimeTypeFromExtension(String str) {
        // Lookup is case-sensitive, so "HEIC" is not found here and goes to the platform map.
        String mimeType = extensionToMime.get(str);
        if (mimeType != null) {
            return mimeType;
        }
        return mimeTypeMap.getMimeTypeFromExtension(str);
    }
}
