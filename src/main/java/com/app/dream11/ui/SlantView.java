package com.app.dream11.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that fills a slanted band (a parallelogram) with its paint: the left and right edges lean by the angle in
 * degrees (0 draws a plain rectangle). Written from DreamSlantProgressbar, which is one and holds one as its fill.
 */
public class SlantView extends FrameLayout {
    private final Path path = new Path();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int angle;

    public SlantView(Context context) {
        this(context, null);
    }

    public SlantView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setAngle(int angle) {
        this.angle = angle;
        invalidate();
    }

    public int getAngle() {
        return angle;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
        invalidate();
    }

    public Paint getPaint() {
        return paint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        float shift = (float) (h * Math.tan(Math.toRadians(angle)));
        path.reset();
        path.moveTo(Math.max(0f, shift), 0f);
        path.lineTo(w, 0f);
        path.lineTo(Math.max(0f, w - shift), h);
        path.lineTo(0f, h);
        path.close();
        canvas.drawPath(path, paint);
    }
}
