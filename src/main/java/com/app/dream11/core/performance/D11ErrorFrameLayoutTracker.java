/*
 * A D11ErrorFrameLayout that reports every draw to a PerformanceTracker. When inflated from XML,
 * it marks its LoadTracker loaded on the first draw after attaching, once that tracker holds a
 * non-blank load instance id. Attaching to a window or calling setFlag re-arms that one-shot mark.
 * Nothing in this class sets loadInstanceId, source or eventName, so track always receives "" for
 * them along with the description label.
 */
package com.app.dream11.core.performance;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.app.dream11.core.ui.D11ErrorFrameLayout;

import common.LoadTracker;
import common.PerformanceTrackable;
import common.PerformanceTracker;
import common.Preconditions;
import common.R;
import common.StringHelper;

public final class D11ErrorFrameLayoutTracker extends D11ErrorFrameLayout implements
        PerformanceTracker.TrackerView, PerformanceTrackable {
    private PerformanceTracker performanceTracker;
    /**
     * True while a load mark is still due; cleared after markLoaded and set again on attach.
     */
    private boolean trackPending = true;
    private String loadInstanceId = "";
    private String source = "";
    private String eventName = "";
    private String performanceDescription = "";
    /**
     * Only the XML constructor creates this, so a view built in code never marks a load.
     */
    private LoadTracker loadTracker;
    private boolean enableTracker;

    public D11ErrorFrameLayoutTracker(Context context) {
        super(context);
        Preconditions.checkParameterIsNotNull(context, "context");
        this.performanceTracker = new PerformanceTracker();
        this.performanceTracker.register(this);
    }

    public D11ErrorFrameLayoutTracker(Context context, AttributeSet attr) {
        super(context, attr);
        Preconditions.checkParameterIsNotNull(context, "context");
        Preconditions.checkParameterIsNotNull(attr, "attr");
        this.loadTracker = new LoadTracker();
        this.performanceTracker = new PerformanceTracker();
        this.performanceTracker.register(this);
        TypedArray typedArray = context.obtainStyledAttributes(attr, R.styleable.PerformanceTrackerViewAttr);
        Preconditions.checkExpressionValueIsNotNull(typedArray, "context.obtainStyledAttr…rformanceTrackerViewAttr)");
        LoadTracker currentLoadTracker = this.loadTracker;
        if (currentLoadTracker != null) {
            currentLoadTracker.init(typedArray);
        }

        // Without this the layout skips onDraw, and neither the mark nor the tracking would run.
        this.setWillNotDraw(false);
    }

    public final void setFlag(boolean flag) {
        this.trackPending = flag;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.trackPending = true;
    }

    @Override
    protected void onDraw(Canvas c) {
        Preconditions.checkParameterIsNotNull(c, "c");
        super.onDraw(c);
        // The first draw after attaching marks the load once a load instance id is known
        if (this.trackPending) {
            LoadTracker currentLoadTracker = this.loadTracker;
            String instanceId;
            // Example: an id of null or "  " keeps the mark pending for the next draw; "abc" marks
            // it and clears the flag.
            boolean hasLoadInstanceId = currentLoadTracker != null
                    && (instanceId = currentLoadTracker.getLoadInstanceId()) != null
                    && !StringHelper.isBlank((CharSequence) instanceId);
            if (hasLoadInstanceId) {
                currentLoadTracker = this.loadTracker;
                if (currentLoadTracker != null) {
                    currentLoadTracker.markLoaded();
                }

                this.trackPending = false;
            }
        }

        // Tracking runs on every draw, whether or not a load was marked.
        PerformanceTracker currentTracker = this.performanceTracker;
        if (currentTracker == null) {
            Preconditions.throwUninitializedPropertyAccessException("d11PerformanceTracker");
        }

        currentTracker.track(this.performanceDescription, this.loadInstanceId, this.source, this.eventName);
    }


    @Override
    public boolean isEnableTracker() {
        return this.enableTracker;
    }

    @Override
    public void setPerformanceDescriptionLabel(String desc) {
        Preconditions.checkParameterIsNotNull(desc, "desc");
        this.performanceDescription = desc;
    }
}
