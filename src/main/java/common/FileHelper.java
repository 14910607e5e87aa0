package common;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Sizes and images of the surveys' screens. */
public final class FileHelper {
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static void loadImage(String url, Context context, ImageView view) {
        Glide.with(context).load(url).into(view);
    }
}
