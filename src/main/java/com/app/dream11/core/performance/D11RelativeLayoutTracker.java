/*
 * A RelativeLayout that reports each of its draw passes to a PerformanceTracker, which it creates
 * and registers itself with at construction. Callers set the load instance id, source, event name
 * and description label beforehand. onDraw passes whichever values are current, so a change takes
 * effect on the next draw. The enable flag is only stored and exposed through isEnableTracker.
 */
package com.app.dream11.core.performance;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import common.PerformanceTrackable;
import common.PerformanceTracker;

public final class D11RelativeLayoutTracker extends RelativeLayout implements PerformanceTracker.TrackerView, PerformanceTrackable {
  /**
   * Starts empty rather than null, so track receives empty strings until a setter runs.
   */
  private String loadInstanceId = "";
  private String source = "";
  private String eventName = "";
  private String performanceDescription = "";
  private PerformanceTracker tracker;
  private boolean enableTracker;

  public D11RelativeLayoutTracker(Context context) {
    super(context);
    this.tracker = new PerformanceTracker();
    this.tracker.register(this);
  }

  public D11RelativeLayoutTracker(Context context, AttributeSet attr) {
    super(context, attr);
    this.tracker = new PerformanceTracker();
    this.tracker.register(this);
    // ViewGroups skip onDraw by default; clearing this flag is what lets draw passes reach the
    // tracker.
    setWillNotDraw(false);
  }

  public final void setLoadInstanceId(String loadInstanceId) {
    this.loadInstanceId = loadInstanceId;
  }

  public final void setSource(String source) {
    this.source = source;
  }

  public final void setEventName(String eventName) {
    this.eventName = eventName;
  }

  public final void setEnableTracker(boolean isEnable) {
    this.enableTracker = isEnable;
  }

  @Override
  public boolean isEnableTracker() {
    return this.enableTracker;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Reports every draw pass to the performance tracker
    this.tracker.track(this.performanceDescription, this.loadInstanceId, this.source, this.eventName);
  }

  @Override
  public void setPerformanceDescriptionLabel(String desc) {
    this.performanceDescription = desc;
  }

}
