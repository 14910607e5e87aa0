package common;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/** Sizes, images and files of the screens (the surveys', the chat window's picked image). */
public final class FileHelper {
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** Whether the file is there (a picked image's). */
    public static boolean exists(File file) {
        return file.exists();
    }

    public static void loadImage(String url, Context context, ImageView view) {
        Glide.with(context).load(url).into(view);
    }
}
