package o;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/** The image adapters the bindings call: a picture loaded from its URL. */
public final class ImageBindingAdapters {

    private ImageBindingAdapters() {
    }

    /**
     * Loads the URL into the view, with the placeholder while it loads and the error drawable if it fails; no URL shows
     * the placeholder. The last four values are the offer card's tracking (whether to track, load id, source); nothing
     * here tracks images, and the other callers pass false and nulls.
     */
    public static void loadImageWithPlaceholders(ImageView view, String url, Drawable placeholder, Drawable error,
            boolean unused, Object unused1, Object unused2, Object unused3) {
        if (url == null || url.isEmpty()) {
            view.setImageDrawable(placeholder);
            return;
        }
        Glide.with(view).load(url).placeholder(placeholder).error(error).into(view);
    }

    /** Loads the URL (or file path) into the view with its corners rounded by the radius in pixels; no URL shows the placeholder. */
    public static void loadImageWithRadius(ImageView view, String url, Drawable placeholder, Drawable error, int radiusPx) {
        if (url == null || url.isEmpty()) {
            view.setImageDrawable(placeholder);
            return;
        }
        Glide.with(view).load(url).placeholder(placeholder).error(error).transform(new RoundedCorners(Math.max(radiusPx, 1))).into(view);
    }

    /** Shows the drawable resource in the view; 0 clears it. */
    public static void bindImage(ImageView view, int resId) {
        view.setImageResource(resId);
    }
}
