/*
 * Adds each view in a list to the host's layers, in list order.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import presenter.LayerHost

internal class ItemsForEachAction(private val host: LayerHost) : (List<LayerBaseView>) -> Unit {
  override fun invoke(views: List<LayerBaseView>) {
    views.forEach {
      host.addLayer(it)
    }
  }
}
