/*
 * A CustomTextInputEditText that passes each draw to a PerformanceTracker registered with this
 * view, together with the description label, load instance id, source and event name. It has no
 * LoadTracker and no one-shot load mark. Nothing in this class changes the id, source or event
 * name from "", so track receives empty strings for them.
 */
package com.app.dream11.core.performance;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.app.dream11.ui.CustomTextInputEditText;

import common.PerformanceTrackable;
import common.PerformanceTracker;
import common.Preconditions;

/*
used for tracking d11 custom text input edit text
 */
public final class D11CustomTextInputEditTextTracker extends CustomTextInputEditText implements
        PerformanceTracker.TrackerView, PerformanceTrackable {
    /**
     * Nothing in this class sets it, so isEnableTracker returns false.
     */
    private boolean enableTracker;
    private String loadInstanceId = "";
    private String source = "";
    private String eventName = "";
    private String performanceDescription = "";
    private PerformanceTracker performanceTracker;

    public D11CustomTextInputEditTextTracker(Context context) {
        super(context);
        Preconditions.checkParameterIsNotNull(context, "context");
        performanceTracker = new PerformanceTracker();
        performanceTracker.register(this);
    }

    /**
     * The tracker is created and registered when the view is inflated from XML.
     */
    public D11CustomTextInputEditTextTracker(Context context, AttributeSet attrs) {
        super(context, attrs);
        Preconditions.checkParameterIsNotNull(context, "context");
        Preconditions.checkParameterIsNotNull(attrs, "attrs");
        performanceTracker = new PerformanceTracker();
        performanceTracker.register(this);
    }


    @Override
    public boolean isEnableTracker() {
        return this.enableTracker;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        Preconditions.checkParameterIsNotNull(canvas, "canvas");
        super.onDraw(canvas);
        // Runs on every draw; both constructors set the tracker, so the null branch is not reached
        // from them.
        PerformanceTracker currentTracker = this.performanceTracker;
        if (currentTracker == null) {
            Preconditions.throwUninitializedPropertyAccessException("d11PerformanceTracker");
        }

        currentTracker.track(this.performanceDescription, this.loadInstanceId, this.source, this.eventName);
    }

    @Override
    public void setPerformanceDescriptionLabel(String desc) {
        Preconditions.checkParameterIsNotNull(desc, "desc");
        this.performanceDescription = desc;
    }
}
