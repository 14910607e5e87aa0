/*
 * Registers NativeShimmerView with React Native under the name "NativeShimmerView" and copies JS
 * props onto each created view. Every setter hands its value to the view's shimmer or corners
 * object and then calls refresh on the view. Color props arrive as strings and are parsed before
 * use. A null color is ignored.
 */
package com.garmeza.react.bridge

import android.graphics.Color
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp

class NativeShimmerViewManager(val context: ReactApplicationContext) :
  ViewGroupManager<NativeShimmerView?>() {
  override fun getName(): String {
    return "NativeShimmerView"
  }

  override fun createViewInstance(context: ThemedReactContext): NativeShimmerView {
    return NativeShimmerView(context)
  }

  /**
   * When JS removes this prop, React passes the default, so the shimmer goes back to animating.
   */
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

  @ReactProp(name = "tilt", defaultFloat = 0.0f)
  fun setTilt(view: NativeShimmerView, tilt: Float = 0.0f) {
    view.shimmer.setTilt(tilt)
    view.refresh()
  }

  @ReactProp(name = "shimmerForegroundColor")
  fun setForegroundColor(view: NativeShimmerView, color: String?) {
    // Returning early keeps the last applied color and skips the refresh.
    if (color == null) return
    // Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" or a color name, and throws
    // IllegalArgumentException on any other string.
    view.shimmer.setForegroundColor(Color.parseColor(color))
    view.refresh()
  }

  @ReactProp(name = "shimmerBackgroundColor")
  fun setBackgroundColor(view: NativeShimmerView, color: String?) {
    if (color == null) return
    view.shimmer.setBackgroundColor(Color.parseColor(color))
    view.refresh()
  }

  @ReactProp(name = "cornerRadius")
  fun setCornerRadius(view: NativeShimmerView, radius: Int) {
    // With no default given, an unset or removed cornerRadius arrives as 0.
    view.corners.setRadius(0, radius)
    view.refresh()
  }
}
