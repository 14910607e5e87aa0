/*
 * Callable that pushes one stored LayerState to the host's updateLayer when invoked.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import presenter.LayerHost

internal class LayerResetAction(
  private val host: LayerHost,
  private val state: LayerState,
) : () -> Unit {
  override fun invoke() {
    host.updateLayer(state)
  }
}
