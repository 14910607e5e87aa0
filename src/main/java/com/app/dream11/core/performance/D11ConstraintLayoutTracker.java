/*
 * A ConstraintLayout that reports every draw to a PerformanceTracker. When inflated from XML it
 * also marks its LoadTracker loaded on the first draw after attaching, once that tracker has a
 * non-blank load instance id. The description, load id, source and event name passed to track live
 * in fields. They start as empty strings and are set through the setters or the data-binding
 * adapters. onAttachedToWindow re-arms the one-shot mark, so a view that is detached and attached
 * again marks again. The PerformanceTracker registers this view, which answers isEnableTracker
 * from a flag that defaults to false.
 */
package com.app.dream11.core.performance;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;

import common.LoadTracker;
import common.PerformanceTrackable;
import common.PerformanceTracker;
import common.Preconditions;
import com.app.dream11Pro.R;
import common.StringHelper;

public final class D11ConstraintLayoutTracker extends ConstraintLayout implements PerformanceTracker.TrackerView, PerformanceTrackable {
    private PerformanceTracker performanceTracker;
    /**
     * True while a load mark is still due. It is cleared after markLoaded and set again on attach
     * or through setFlag.
     */
    private boolean trackPending = true;
    /**
     * Passed only to track; whether to mark a load depends on the LoadTracker's own id, not on
     * this field.
     */
    private String loadInstanceId = "";
    private String source = "";
    private String eventName = "";
    private String performanceDescription = "";
    /**
     * Null for views built with the one-argument constructor, so those never mark a load.
     */
    private LoadTracker loadTracker;
    private boolean enableTracker;

    public D11ConstraintLayoutTracker(Context context) {
        super(context);
        Preconditions.checkParameterIsNotNull(context, "context");
        performanceTracker = new PerformanceTracker();
        performanceTracker.register(this);
    }

    /**
     * The load tracker and attribute reading are set up only in this XML-inflation constructor.
     */
    public D11ConstraintLayoutTracker(Context context, AttributeSet attr) {
        super(context, attr);
        Preconditions.checkParameterIsNotNull(context, "context");
        Preconditions.checkParameterIsNotNull(attr, "attr");
        loadTracker = new LoadTracker();
        performanceTracker = new PerformanceTracker();
        performanceTracker.register(this);
        // The PerformanceTrackerViewAttr attributes from the layout give the LoadTracker its
        // settings, including the id that onDraw checks.
        TypedArray typedArray = context.obtainStyledAttributes(attr, R.styleable.PerformanceTrackerViewAttr);
        Preconditions.checkExpressionValueIsNotNull(typedArray, "context.obtainStyledAttr…rformanceTrackerViewAttr)");
        LoadTracker currentLoadTracker = loadTracker;
        if (currentLoadTracker != null) {
            currentLoadTracker.init(typedArray);
        }

        // A ViewGroup skips onDraw by default; without this call neither the load mark nor
        // tracking would run.
        this.setWillNotDraw(false);
    }

    /**
     * Lets a caller re-arm the load mark, or cancel it, without reattaching the view.
     */
    public final void setFlag(boolean flag) {
        this.trackPending = flag;
    }

    public final void setLoadInstanceId(String loadInstanceId) {
        Preconditions.checkParameterIsNotNull(loadInstanceId, "<set-?>");
        this.loadInstanceId = loadInstanceId;
    }

    public final void setSource(String source) {
        Preconditions.checkParameterIsNotNull(source, "<set-?>");
        this.source = source;
    }

    public final void setEventName(String eventName) {
        Preconditions.checkParameterIsNotNull(eventName, "<set-?>");
        this.eventName = eventName;
    }

    public final void setEnableTracker(boolean enableTracker) {
        this.enableTracker = enableTracker;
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
            // Example: an id of null, "" or "  " leaves trackPending true, so the next draw checks
            // again; an id of "abc" marks the load once.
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

        // Tracking runs on every draw, not just the first one. Both constructors set the tracker,
        // so the null branch is not reached for them.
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

    /**
     * Each adapter skips a null value, so the field keeps its last value, which starts as "".
     */
    public static final class BindingSetters {

        @BindingAdapter("enableTracker")
        public static void setEnableTracker(D11ConstraintLayoutTracker view, boolean enableTracker) {
            Preconditions.checkParameterIsNotNull(view, "view");
            view.setEnableTracker(enableTracker);
        }

        @BindingAdapter("loadInstanceId")
        public static void setLoadInstanceId(D11ConstraintLayoutTracker view, String loadInstanceId) {
            Preconditions.checkParameterIsNotNull(view, "view");
            if (loadInstanceId != null) {
                view.setLoadInstanceId(loadInstanceId);
            }
        }

        @BindingAdapter("source")
        public static void setSource(D11ConstraintLayoutTracker view, String source) {
            Preconditions.checkParameterIsNotNull(view, "view");
            if (source != null) {
                view.setSource(source);
            }
        }

        @BindingAdapter("eventName")
        public static void setEventName(D11ConstraintLayoutTracker view, String eventName) {
            Preconditions.checkParameterIsNotNull(view, "view");
            if (eventName != null) {
                view.setEventName(eventName);
            }
        }
    }

    /**
     * The outer static adapters hand off to BindingSetters and bind the same attribute names.
     */
    @BindingAdapter("loadInstanceId")
    public static final void setLoadInstanceId(D11ConstraintLayoutTracker view, String loadInstanceId) {
        BindingSetters.setLoadInstanceId(view, loadInstanceId);
    }

    @BindingAdapter("enableTracker")
    public static final void setEnableTracker(D11ConstraintLayoutTracker view, boolean enableTracker) {
        BindingSetters.setEnableTracker(view, enableTracker);
    }

    @BindingAdapter("eventName")
    public static final void setEventName(D11ConstraintLayoutTracker view, String eventName) {
        BindingSetters.setEventName(view, eventName);
    }

    @BindingAdapter("source")
    public static final void setSource(D11ConstraintLayoutTracker view, String source) {
        BindingSetters.setSource(view, source);
    }
}
