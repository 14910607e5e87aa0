package com.garmeza.react.performancetracker

import android.view.LayoutInflater
import com.app.dream11.core.performance.D11FrameLayoutTracker
import com.app.dream11Pro.R
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp

/**
 * In no file; written from its registration (o.ReactNativeInitializer) and the tracked layouts beside it. Its view is
 * a tracked frame layout that records its load (common.LoadTracker: the time from its creation until it is first
 * drawn with a load id) under the id that JS gives it.
 */
class PerformanceTrackerViewManager(val context: ReactApplicationContext) :
  ViewGroupManager<D11FrameLayoutTracker>() {
  /**
   * The class name without "Manager", as React's convention names a view manager's component (and as the tracked
   * layouts' attributes, PerformanceTrackerViewAttr, are named).
   */
  override fun getName() = REACT_CLASS

  // Inflated, so that the layout's attribute constructor sets its trackers up.
  override fun createViewInstance(context: ThemedReactContext): D11FrameLayoutTracker =
    LayoutInflater.from(context).inflate(R.layout.performance_tracker_view, null) as D11FrameLayoutTracker

  /** The tracked layouts' one attribute, PerformanceTrackerViewAttr_loadInstanceId. */
  @ReactProp(name = "loadInstanceId")
  fun setLoadInstanceId(view: D11FrameLayoutTracker, loadInstanceId: String?) {
    view.setLoadTrackerInstanceId(loadInstanceId)
  }

  companion object {
    const val REACT_CLASS = "PerformanceTrackerView"
  }
}
