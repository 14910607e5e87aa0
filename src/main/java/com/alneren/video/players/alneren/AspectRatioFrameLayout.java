package com.alneren.video.players.alneren;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Sizes itself to a set width-to-height ratio. Modes 1 to 4 are handled in onMeasure; any other
 * value, including the default 0, fits the content inside the container.
 */
public class AspectRatioFrameLayout extends FrameLayout {

    public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioFrameLayout(Context context) {
        this(context, null);
    }

    /**
     * Set the aspect ratio that this {@link AspectRatioFrameLayout} should enforce
     *
     * @param widthHeightRatio The width to height ratio.
     */
    public void setAspectRatio(float widthHeightRatio) {
        // Layout is requested only when the ratio changes, so repeated calls with the same value
        // do nothing.
        if (aspectRatio != widthHeightRatio) {
            aspectRatio = widthHeightRatio;
            requestLayout();
        }
    }

    /**
     * Return the aspect ratio currently set in the layout.
     *
     * @return The width to height ratio.
     */
    public float getAspectRatio() {
        return aspectRatio;
    }

    public void setResizeMode(int resizeMode) {
        if (this.resizeMode != resizeMode) {
            this.resizeMode = resizeMode;
            requestLayout();
        }
    }

    public int getResizeMode() {
        return resizeMode;
    }

    private int resizeMode = 0;
    private float aspectRatio;


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass gives the container's own size, which the ratio is then applied to. A
        // ratio of 0 leaves that size unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatio == 0) {
            // Aspect ratio not set.
            return;
        }

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        float viewAspectRatio = (float) width / height;
        // A positive value means the content is wider than the view. For example, a ratio of 16/9
        // ≈ 1.778 in a 1080x1080 view gives 0.778, so fit mode keeps width 1080 and sets height to
        // 607.
        float aspectDeformation = aspectRatio / viewAspectRatio - 1;
        // Differences of up to 1% keep the first-pass size.
        if (Math.abs(aspectDeformation) <= 0.01f) {
            // We're within the allowed tolerance.
            return;
        }

        switch (resizeMode) {
            case 1:
                // Keep the width, adjust the height.
                height = (int) (width / aspectRatio);
                break;
            case 2:
                // Keep the height, adjust the width.
                width = (int) (height * aspectRatio);
                break;
            case 3:
                // Fill the container, ignoring the aspect ratio.
                break;
            case 4: {
                // Scale the content until it covers the whole container.
                int scaledWidth = (int) (aspectRatio * height);
                if (scaledWidth < width) {
                    float scale = (float) width / scaledWidth;
                    width = (int) (scaledWidth * scale);
                    height = (int) (height * scale);
                } else {
                    width = scaledWidth;
                }
                break;
            }
            default:
                // Fit the content within the container.
                if (aspectDeformation > 0) {
                    height = (int) (width / aspectRatio);
                } else {
                    width = (int) (height * aspectRatio);
                }
                break;
        }

        // Measuring again with exact specs lays the children out at the adjusted box.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
