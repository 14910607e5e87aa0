/*
 * ProgressBar that, at construction, sets the color_black_10 background and uses
 * gradient_progress_clip as its progress drawable. The static helpers work on any ProgressBar and
 * skip a null one. They set the background, a drawable resource, a solid color drawable or the
 * progress value.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.app.dream11Pro.R;

public class GradientProgressBar extends ProgressBar {


    /**
     * Unlike the other two constructors, this one does not pass the horizontal style.
     */
    public GradientProgressBar(Context context) {
        super(context);
        initStyle(context);
    }

    public GradientProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.style.Widget_ProgressBar_Horizontal);
        initStyle(context);
    }

    public GradientProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        // The caller's defStyleAttr is not used, so this behaves like the two-argument
        // constructor.
        super(context, attrs, android.R.style.Widget_ProgressBar_Horizontal);
        initStyle(context);
    }

    private void initStyle(Context context) {
        setBackgroundColor(context.getResources().getColor(R.color.color_black_10));
        setProgressDrawable(context.getResources().getDrawable(R.drawable.gradient_progress_clip));
    }


    public static void setBackgroundColor(ProgressBar progressBar, int backgroundColor) {

        if (progressBar != null) {
            progressBar.setBackgroundColor(backgroundColor);
        }
    }

    public static void setProgressDrawable(ProgressBar progressBar, int progressDrawable) {

        if (progressBar != null) {
            // The resource id is resolved through the bar's own context.
            progressBar.setProgressDrawable(ContextCompat.getDrawable(progressBar.getContext(), progressDrawable));
        }
    }

    public static void setProgressColor(ProgressBar progressBar, int progressColor) {

        if (progressBar != null) {
            progressBar.setProgressDrawable(new ColorDrawable(progressColor));
        }
    }

    public static void setProgress(ProgressBar progressBar, int progress) {

        if (progressBar != null) {
            // setProgress(int, boolean) exists from API 24 and animates the change; older versions
            // set the value at once.
            if (Build.VERSION.SDK_INT >= 24) {
                progressBar.setProgress(progress, true);
            } else {
                progressBar.setProgress(progress);
            }
        }
    }
}
