package o;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;

public class parseConstraintSet extends BaseControllerListener {
    /**
     * Stays -1 until onSubmit records the wall-clock start.
     */
    private long startTime = -1;
    private parseInclude listener;

    public parseConstraintSet(parseInclude includeProfilingListener) {
        this.listener = includeProfilingListener;
    }

    @Override
    public void onSubmit(String str, Object obj) {
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public void onFinalImageSet(String str, Object obj, Animatable animatable) {
        long currentTimeMillis = System.currentTimeMillis();
        parseInclude includeProfilingListener = this.listener;
        if (includeProfilingListener != null) {
            includeProfilingListener.Instrument(currentTimeMillis - this.startTime);
        }
    }
}
