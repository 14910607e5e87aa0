/*
 * Converts a link preview into a native map under the keys title, description, imageUrl, host and
 * url, then resolves the promise with that map.
 */
package com.app.dream11.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.WritableNativeMap
import o.LinkPreview

internal class LinkPreviewCallback(
    private val callback: Promise
) : (LinkPreview) -> Unit {
    override fun invoke(delegate: LinkPreview) {
        // Each field is copied as a string under its own key, so JS receives the preview's fields
        // unchanged.
        val link = WritableNativeMap().apply {
            putString("title", delegate.title)
            putString("description", delegate.description)
            putString("imageUrl", delegate.imageUrl)
            putString("host", delegate.host)
            putString("url", delegate.url)
        }
        callback.resolve(link)
    }
}
