/*
 * Callable that asks the host to update one fixed WebViewLayer when invoked.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import presenter.LayerHost

internal class LayerRefreshAction(private val host: LayerHost, private val layer: WebViewLayer) :() -> Unit
{
    override fun invoke() {
       host.updateLayer(layer)
    }
}
