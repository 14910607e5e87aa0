/*
 * Converts path strings to Android Uris, looks up MIME types by file extension, and copies
 * content-resolver data into a local file so callers get a file Uri string. toUri parses a string
 * that UrlUtils accepts as a URL and treats anything else as a local file path. getPath and
 * getVideoRealPath both turn their result back into a Uri string.
 */
package common;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class UriUtils {
   public static final Uri toUri(String path) {
      return UrlUtils.isValidUrl(path) ? Uri.parse(path) : Uri.fromFile(new File(path));
   }

   public static final String getPath(Context context, String path) {
      String resolvedPath = PathUtils.getPath(context, toUri(path));
      return String.valueOf(toUri(resolvedPath));
   }

   public static final String getVideoRealPath(Context context, String path) {
      Uri uri = Uri.parse(path);
      // A null result means the copy failed, so no Uri is built.
      File file = copyToTempFile(context, uri);
      if (null == file) {
         return null;
      }
      String result = Uri.fromFile(file).toString();
      return result;
   }

   public static final String getMimeType(String url) {
      // For example, "clip.mp4" yields the extension "mp4"; an extension with no known mapping
      // gives a null MIME type.
      String extension = MimeTypeMap.getFileExtensionFromUrl(url);
      return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
   }

   // Copies the content behind the uri into a fixed file in the app's data directory.
   public static final File copyToTempFile(Context context, Uri uri) {
      ContentResolver resolver = context.getContentResolver();
      if (null == resolver) {
         return null;
      } else {
         // Every call writes this same path, so each new copy replaces the contents of the
         // previous one.
         File file = new File(context.getApplicationInfo().dataDir + File.separator + "appupload");

         try (InputStream input = resolver.openInputStream(uri)) {
            if (null == input) {
               return null;
            }

            try (OutputStream output = new FileOutputStream(file)) {
               // Copies in 1 KB chunks until read reports no more bytes.
               byte[] buffer = new byte[1024];

               while (true) {
                  int read = input.read(buffer);
                  if (read <= 0) {
                     output.close();
                     input.close();
                     break;
                  }

                  output.write(buffer, 0, read);
               }
            }

            return file;
         } catch (IOException e) {
            // An IO failure while opening or copying returns null, and the file may then hold a
            // partial copy.
            return null;
         }
      }
   }
}
