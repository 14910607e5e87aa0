/*
 * Derives a MIME type from a file name's last extension using Android's MimeTypeMap, with an
 * image/ fallback for jpg, png and jpeg names the map returns nothing for.
 */
package o;

import android.webkit.MimeTypeMap;

import java.io.File;

public class MimeTypes {

    public static String getExtension(String url) {
        if (url==null) return null;
        // Returns the suffix including the dot, e.g. photo.tar.gz gives .gz; a name without a dot
        // gives an empty string, and null gives null.
        int dot = url.lastIndexOf(".");
        return dot >= 0 ? url.substring(dot) : "";
    }

    public static String getMimeType(File file) {
        String url = file.getName();
        String type = null;
        String extension = MimeTypes.getExtension(url);
        // A name without a dot maps to application/octet-stream; an extension the map misses and
        // that is not in the image list leaves null.
        if (extension.length() > 0) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension.substring(1));
            if (type == null) {
                try {
                    String[] imagesExts = new String[]{"jpg", "png", "jpeg"};
                    for (String imagesExt : imagesExts) {
                        // Matches on the lowercased name, then builds the type from the extension
                        // in its original case, so if the map returns null for A.JPG the result is
                        // image/JPG.
                        if (file.getName().toLowerCase().endsWith(imagesExt)) {
                            String name = file.getName();
                            int dot = name.lastIndexOf(".");
                            String ext = file.getName().substring(dot).replace(".", "");
                            type = "image/" + ext;
                            return type;
                        }
                    }
                } catch (Exception e){
                }
            }
        } else {
            type = "application/octet-stream";
        }
        return type;
    }

    public static boolean isImage(File file){
        String mimeType = getMimeType(file);
        // Any type containing image/, including the fallback ones, counts; a null type does not.
        return (mimeType!=null && mimeType.contains("image/"));
    }
}
