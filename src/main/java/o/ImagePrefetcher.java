package o;

import android.content.Context;

import com.bumptech.glide.Glide;

/** Loads an image into Glide's cache ahead of its first show. */
public final class ImagePrefetcher {
    private ImagePrefetcher() {
    }

    public static void prefetch(Context context, String url) {
        Glide.with(context.getApplicationContext()).load(url).preload();
    }
}
