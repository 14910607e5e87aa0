/*
 * Refreshes each direct host-container child that is a WebViewLayer.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import androidx.core.view.children
import presenter.LayerHost

internal class WebViewRefreshAction (private val host: LayerHost): () -> Unit {
  override fun invoke() {
    host.container.children.forEach {
      // Other child types are skipped.
      if(it is WebViewLayer)
        it.refresh()
    }
  }
}
