package o;

import android.content.res.ColorStateList;
import android.widget.ProgressBar;

/** Colours of a story's progress bar: its filled part and its track. */
public final class ProgressBarUtils {
    public static void setProgressColor(ProgressBar bar, int color) {
        bar.setProgressTintList(ColorStateList.valueOf(color));
    }

    public static void setTrackColor(ProgressBar bar, int color) {
        bar.setProgressBackgroundTintList(ColorStateList.valueOf(color));
    }
}
