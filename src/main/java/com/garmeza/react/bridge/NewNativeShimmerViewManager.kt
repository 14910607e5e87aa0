/*
 * Exposes the same NativeShimmerView under the name "NewNativeShimmerView" with the same prop
 * names. Only animating, direction and tilt reach the view, each followed by refresh. The two
 * color props and cornerRadius are accepted and then dropped, so these views keep whatever values
 * NativeShimmerView sets for them.
 */
package com.garmeza.react.bridge

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp

class NewNativeShimmerViewManager(val context: ReactApplicationContext) :
  ViewGroupManager<NativeShimmerView?>() {
  override fun getName(): String {
    return "NewNativeShimmerView"
  }

  override fun createViewInstance(context: ThemedReactContext): NativeShimmerView {
    return NativeShimmerView(context)
  }

  @ReactProp(name = "animating", defaultBoolean = true)
  fun setAnimating(view: NativeShimmerView, animating: Boolean) {
    view.shimmer.setAnimating(animating)
    view.refresh()
  }

  @ReactProp(name = "direction", defaultInt = 0)
  fun setDirection(view: NativeShimmerView, direction: Int) {
    view.shimmer.setDirection(direction)
    view.refresh()
  }

  /**
   * React supplies defaultFloat when the prop is removed, so the Kotlin default on the parameter
   * is not what resets tilt.
   */
  @ReactProp(name = "tilt", defaultFloat = 0.0f)
  fun setTilt(view: NativeShimmerView, tilt: Float = 0.0f) {
    view.shimmer.setTilt(tilt)
    view.refresh()
  }

  /**
   * The color string is not parsed here, so a malformed value does not throw.
   */
  @ReactProp(name = "shimmerForegroundColor")
  fun setForegroundColor(view: NativeShimmerView, color: String?) {
    // Note: no-op
  }

  @ReactProp(name = "shimmerBackgroundColor")
  fun setBackgroundColor(view: NativeShimmerView, color: String?) {
    // Note: no-op
  }

  @ReactProp(name = "cornerRadius")
  fun setCornerRadius(view: NativeShimmerView, radius: Int) {
    // Note: no-op
  }
}
