/*
 * Measures image load time in milliseconds: onSubmit records the wall-clock start and
 * onFinalImageSet reports the difference to the listener. Each submit resets the start, so the
 * time runs from the latest submit.
 */
package o;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;

public class LoadTimeControllerListener extends BaseControllerListener {
    /**
     * -1 until the first onSubmit.
     */
    private long startTime = -1;
    private LoadTimeListener listener;

    public LoadTimeControllerListener(LoadTimeListener loadTimeListener) {
        this.listener = loadTimeListener;
    }

    @Override
    public void onSubmit(String str, Object obj) {
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public void onFinalImageSet(String str, Object obj, Animatable animatable) {
        long currentTimeMillis = System.currentTimeMillis();
        LoadTimeListener loadTimeListener = this.listener;
        if (loadTimeListener != null) {
            loadTimeListener.onLoadTime(currentTimeMillis - this.startTime);
        }
    }
}
