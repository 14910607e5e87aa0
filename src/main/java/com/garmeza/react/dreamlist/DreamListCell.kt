/*
 * Holds one cell of a React-driven list as a native FrameLayout. For each key in the binding map
 * it resolves a native view from a React tag and view name through the UI manager. It also reports
 * the index it is bound to back to JavaScript as an onBindIndex event.
 */
package com.garmeza.react.dreamlist

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.events.RCTEventEmitter
import fonts.ViewResolver

class DreamListCell(
  private val reactContext: ReactContext,
) : FrameLayout(reactContext) {
  var uiManager: UIManagerModule? =
    reactContext.getNativeModule(
      UIManagerModule::class.java
    )
  /**
   * Entries from earlier bindings remain unless a new binding reuses the same key, and values can
   * be null.
   */
  val views: MutableMap<String, View?> = HashMap()
  var cellBindings: ReadableMap? = null

  fun setHeight(height: Int) {
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
  }

  fun setBinding(binding: ReadableMap) {
    cellBindings = binding
    // Looks up the native views of each binding by their React tag
    val registry = ViewResolver(uiManager as UIManagerModule)
    val keyIterator = binding.keySetIterator()
    while (keyIterator.hasNextKey()) {
      val key = keyIterator.nextKey()
      // Each binding value must be a map, otherwise the !! throws.
      val cellBind = binding.getMap(key)!!
      val tag = cellBind.getString("viewName") ?: ""
      val viewTag = cellBind.getInt("tag")
      views[key] = registry.resolveView(viewTag, tag)
    }
  }

  /**
   * For example, index 3 sends the payload {index: 3} for this view's id.
   */
  fun notifyBindIndex(index: Int) {
    val payload = Arguments.createMap().apply {
      putInt("index", index)
    }
    reactContext.getJSModule(RCTEventEmitter::class.java)
      .receiveEvent(id, "onBindIndex", payload)
  }
}
