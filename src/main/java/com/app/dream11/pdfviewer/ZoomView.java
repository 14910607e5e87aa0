/*
 * Adds pinch-zoom and drag-to-pan to the layout's first child. setup attaches a ZoomTouchListener
 * together with a ScaleGestureDetector. processTouch exposes handleTouch, which updates the
 * gesture mode and pan offsets and feeds the event to the detector; the detector's onScale
 * callback changes the shared scale. handleTouch then clamps the pan and writes scale and
 * translation onto child 0.
 */
package com.app.dream11.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;
import common.ZoomTouchListener;

public final class ZoomView extends LinearLayout implements ScaleGestureDetector.OnScaleGestureListener {
  /**
   * Gesture state: DRAG pans, ZOOM is set while a second finger is down, NONE after lift.
   */
  private Mode mode = Mode.NONE;

  /**
   * Kept within 1 to 4 by onScale.
   */
  private float scale = 1.0F;

  /**
   * Zero means no factor has been accepted since the last sign change.
   */
  private float lastScaleFactor;

  private float translateX;

  private float translateY;

  private float dragStartX;

  private float dragStartY;

  /**
   * Pan committed at the last ACTION_UP, used as the base for the next drag.
   */
  private float lastTranslateX;

  private float lastTranslateY;

  enum Mode {
    NONE, DRAG, ZOOM
  }

  public ZoomView(Context context) {
    super(context);
    setup(context);
  }

  public ZoomView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setup(context);
  }

  public ZoomView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setup(context);
  }

  public final void setup(Context context) {
    ScaleGestureDetector scaleGestureDetector;
    if (context != null) {
      scaleGestureDetector = new ScaleGestureDetector(context, this);
    } else {
      // With no context no detector exists, so touches are never passed to one.
      scaleGestureDetector = null;
    } 
    setOnTouchListener(new ZoomTouchListener(this, scaleGestureDetector));
  }

  private static final boolean handleTouch(ZoomView view, ScaleGestureDetector detector, MotionEvent event) {
    switch (event.getAction() & MotionEvent.ACTION_MASK) {
      case MotionEvent.ACTION_DOWN:
        // A drag only starts when zoomed in. The start point subtracts the committed pan so
        // panning continues from it: committed 50 and touch at 200 give a start of 150, so moving
        // to 230 yields translateX 80.
        if (view.scale > 1.0F) {
          view.mode = Mode.DRAG;
          view.dragStartX = event.getX() - view.lastTranslateX;
          view.dragStartY = event.getY() - view.lastTranslateY;
        }
        break;
      case MotionEvent.ACTION_UP:
        view.mode = Mode.NONE;
        view.lastTranslateX = view.translateX;
        view.lastTranslateY = view.translateY;
        break;
      case MotionEvent.ACTION_MOVE:
        if (view.mode == Mode.DRAG) {
          view.translateX = event.getX() - view.dragStartX;
          view.translateY = event.getY() - view.dragStartY;
        }
        break;
      case MotionEvent.ACTION_POINTER_DOWN:
        view.mode = Mode.ZOOM;
        break;
      // Lifting one of two fingers returns to DRAG, so the remaining finger pans.
      case MotionEvent.ACTION_POINTER_UP:
        view.mode = Mode.DRAG;
        break;
      default:
        break;
    }
    if (detector != null) {
      // The detector runs after the mode update, so any scale change from onScale is in place
      // before the clamp below.
      detector.onTouchEvent(event);
    }
    if ((view.mode == Mode.DRAG && view.scale >= 1.0F) || view.mode == Mode.ZOOM) {
      // Stops the parent from intercepting, so a scrolling container does not take over the
      // gesture.
      view.getParent().requestDisallowInterceptTouchEvent(true);
      // Keep the translation within the area the scaled content can cover
      float maxX = (view.getContent().getWidth() - view.getContent().getWidth() / view.scale) / 2.0F * view.scale;
      float maxY = (view.getContent().getHeight() - view.getContent().getHeight() / view.scale) / 2.0F * view.scale;
      // The limit works out to size times (scale - 1) / 2. A width of 1000 at scale 2 gives ±500;
      // at scale 1 it is 0, which pins the content in place.
      view.translateX = Math.min(Math.max(view.translateX, -maxX), maxX);
      view.translateY = Math.min(Math.max(view.translateY, -maxY), maxY);
      view.applyTransform();
    }
    return true;
  }

  @Override
  public boolean onScaleBegin(ScaleGestureDetector scaleDetector) {
    Intrinsics.checkNotNullParameter(scaleDetector, "scaleDetector");
    return true;
  }

  @Override
  public void onScaleEnd(ScaleGestureDetector scaleDetector) {
    Intrinsics.checkNotNullParameter(scaleDetector, "scaleDetector");
  }

  @Override
  public boolean onScale(ScaleGestureDetector scaleDetector) {
    Intrinsics.checkNotNullParameter(scaleDetector, "scaleDetector");
    float f = scaleDetector.getScaleFactor();
    // A factor is applied only when it has the same sign as the last accepted one, or when there
    // is none; otherwise the event is skipped and the marker reset. For example, scale 3.5 times
    // 1.5 is 5.25, clamped to 4.
    if (this.lastScaleFactor == 0.0F || Math.signum(f) == Math.signum(this.lastScaleFactor)) {
      this.scale *= f;
      this.scale = Math.max(1.0F, Math.min(this.scale, 4.0F));
      this.lastScaleFactor = f;
    } else {
      this.lastScaleFactor = 0.0F;
    } 
    return true;
  }

  /**
   * Both axes use one scale, and the translation is in pixels of the child's parent space.
   */
  private final void applyTransform() {
    View view = getContent();
    view.setScaleX(this.scale);
    view = getContent();
    view.setScaleY(this.scale);
    view = getContent();
    view.setTranslationX(this.translateX);
    view = getContent();
    view.setTranslationY(this.translateY);
  }

  /**
   * Child 0 is the zoomed content. The Intrinsics check fails when the layout has no child.
   */
  private final View getContent() {
    View view = getChildAt(0);
    Intrinsics.checkNotNullExpressionValue(view, "getChildAt(0)");
    return view;
  }

  // Entry point used by the touch listener
  public static boolean processTouch(ZoomView view, ScaleGestureDetector detector, MotionEvent event) {
    return handleTouch(view, detector, event);
  }
}
