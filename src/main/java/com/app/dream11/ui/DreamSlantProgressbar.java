/*
 * Draws a slanted progress bar: the view itself paints the track, and a child SlantView inflated
 * from gradient_progressview is the filled part, drawn with a gradient and widened by animation.
 * setProgress defers its work to the message queue. It then derives the fill width and gradient
 * from the percent, copies the angle to the child and animates the child's layout width from 0 to
 * the target.
 */
package com.app.dream11.ui;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.app.dream11Pro.R;

import o.StyleableAttrs;

public class DreamSlantProgressbar extends SlantView {
    /**
     * Fill animation length in milliseconds; static, so shared by every instance.
     */
    private static int animationDuration = 200;
    private ValueAnimator animator;
    private int endColor;
    private int startColor;
    private int trackColor;

    private Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SlantView progressView;
    private int angle;

    public DreamSlantProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run before initViews, which reads trackColor and angle.
        readAttributes(context, attrs);
        initViews(context);
    }


    private void initViews(Context context) {
        progressView = (SlantView) LayoutInflater.from(context).inflate(R.layout.gradient_progressview, this, false);
        addView(progressView);

        trackPaint.setColor(trackColor);
        setAngle(angle);
        setPaint(trackPaint);

    }


    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.styleable.DreamSlantProgressbar);
        try {
            // Each color falls back to a color resource when the attribute is absent from the
            // layout.
            startColor = typedArray.getColor(2
                    , ContextCompat.getColor(context, R.color.start_color));
            endColor = typedArray.getColor(1
                    , ContextCompat.getColor(context, R.color.gradient_end));

            trackColor = typedArray.getColor(0
                    , ContextCompat.getColor(context, R.color.slant_background));

            angle = typedArray.getInteger(3, 0);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Recycled in finally so the TypedArray is released even when reading throws.
            typedArray.recycle();
        }
    }

    public void setProgress(int percent) {
        // Posting runs the block later on the view's queue, so getMeasuredWidth reads a measured
        // size rather than whatever it holds at call time.
        post(() -> {
            int width = widthForPercent(percent);
            updatePaint(width, percent);
            updateAngle();
            animateProgress(width);
        });
    }

    private void updatePaint(int width, int percent) {
        Shader gradient = createGradient(width, percent);
        progressPaint.setStrokeWidth(getResources().getDimension(R.dimen.stroke_thin));
        progressPaint.setShader(gradient);
        progressView.setPaint(progressPaint);

    }

    private void updateAngle() {
        progressView.setAngle(angle);
    }

    private int widthForPercent(int percent) {
        // Integer math, multiplying first: 40 percent of a 250-pixel bar is 40 * 250 / 100 = 100.
        // The percent is not clamped, so 150 gives 375.
        return percent * getMeasuredWidth() / 100;
    }

    private Shader createGradient(int width, int percent) {
        int endColor = colorForPercent(percent);
        // The gradient runs diagonally from (h/2, h/2) to (width/2, width/2), so height 40 and
        // width 100 give (20,20) to (50,50). CLAMP repeats the end colors beyond that line.
        return new LinearGradient(getMeasuredHeight() / 2, getMeasuredHeight() / 2, width / 2, width / 2,
                startColor, endColor, Shader.TileMode.CLAMP);
    }

    public int colorForPercent(float percent) {
        // Interpolates by percent/100, so 50 gives the color midway between startColor and
        // endColor, and 100 gives endColor. A partial fill therefore ends on an in-between color.
        return (int) new ArgbEvaluator().evaluate(percent / 100, startColor, endColor);
    }

    private void animateProgress(int width) {

        // Always starts at 0, so each setProgress call replays the fill from empty to the new
        // width.
        animator = ValueAnimator.ofInt(0, width);
        animator.setDuration(animationDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                setProgressWidth(value);
            }
        });

        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void setProgressWidth(int value) {
        ViewGroup.LayoutParams params = progressView.getLayoutParams();
        params.width = value;
        // Reassigning the params makes the child request a new layout with the changed width.
        progressView.setLayoutParams(params);
    }

    /**
     * Static form that does nothing for a null bar.
     */
    public static void setProgress(DreamSlantProgressbar slantProgressbar, int progress) {

        if (slantProgressbar != null) {
            slantProgressbar.setProgress(progress);
        }
    }

}
