/*
 * Receives Android memory and configuration callbacks; low memory is forwarded to onTrimMemory at
 * the UI-hidden level, and every callback ends with no effect.
 */
package o

import android.content.ComponentCallbacks2
import android.content.res.Configuration

internal class MemoryCallbacks : MemoryCallbackListener, ComponentCallbacks2 {
  override fun onLowMemory() {
    onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
  }

  override fun onConfigurationChanged(configuration: Configuration) = Unit

  override fun onTrimMemory(level: Int) = Unit
}
