/*
 * A FrameLayout that reports every draw to a PerformanceTracker. When inflated from XML, it marks
 * its LoadTracker loaded on the first draw after attaching, once that tracker holds a non-blank
 * load instance id. The id can come from layout attributes or from setLoadTrackerInstanceId.
 * Attaching to a window or calling setFlag re-arms the one-shot mark. Nothing here sets the
 * loadInstanceId, source or eventName fields, so track receives "" for them along with the
 * description label.
 */
package com.app.dream11.core.performance;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import common.LoadTracker;
import common.PerformanceTrackable;
import common.PerformanceTracker;
import common.Preconditions;
import common.R;
import common.StringHelper;

public final class D11FrameLayoutTracker extends FrameLayout implements PerformanceTracker.TrackerView, PerformanceTrackable {
    private PerformanceTracker performanceTracker;
    private boolean trackPending = true;
    /**
     * Only passed to track and never set here, so it is always ""; the mark depends on the
     * LoadTracker's id.
     */
    private String loadInstanceId = "";
    private String source = "";
    private String eventName = "";
    private String performanceDescription = "";
    /**
     * Null for views built with the one-argument constructor, so for those both
     * setLoadTrackerInstanceId and the load mark do nothing.
     */
    private LoadTracker loadTracker;
    private boolean enableTracker;

    public D11FrameLayoutTracker(Context context) {
        super(context);
        Preconditions.checkParameterIsNotNull(context, "context");
        this.performanceTracker = new PerformanceTracker();
        this.performanceTracker.register(this);
    }

    public D11FrameLayoutTracker(Context context, AttributeSet attr) {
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

        // A ViewGroup skips onDraw by default; this call makes drawing, and with it tracking, run.
        this.setWillNotDraw(false);
    }

    public final void setFlag(boolean flag) {
        this.trackPending = flag;
    }

    /**
     * The load id that React gives (PerformanceTrackerViewManager's loadInstanceId prop), in place of the layout
     * attribute that LoadTracker reads when inflated.
     */
    public final void setLoadTrackerInstanceId(String loadInstanceId) {
        // Setting a blank id stops the next draw from marking; a non-blank id lets the next
        // pending draw mark.
        LoadTracker currentLoadTracker = this.loadTracker;
        if (currentLoadTracker != null) {
            currentLoadTracker.setLoadInstanceId(loadInstanceId);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-arms the mark, so each attach can record a load again.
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
            // Example: after setLoadTrackerInstanceId("x") the next draw calls markLoaded and
            // clears the flag; with null or "" the flag stays set.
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

        // Tracking runs on every draw, not just the one that marks the load.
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
