// Stand-in for the unserved Giphy SDK: configuration (which starts Fresco, as the SDK does, for its drawee views),
// content types and the recents list.
package com.giphy.sdk.ui

import android.content.Context
import android.graphics.drawable.Drawable
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.network.api.GPHApiClient

enum class GPHContentType { gif, sticker, text, emoji, recents, clips }

enum class GPHSearchSuggestionType { Trending, None, Autocomplete, Text, Recents, Channels }

interface GiphyLoadingProvider {
    fun getLoadingDrawable(position: Int): Drawable
}

class GPHRecents {
    private val items = mutableListOf<Media>()
    val count: Int get() = items.size
    fun getMedias(): List<Media> = items.toList()
    fun add(media: Media) { items.removeAll { it.id == media.id }; items.add(0, media); while (items.size > MAX) items.removeAt(items.size - 1) }
    fun removeMedia(id: String) { items.removeAll { it.id == id } }
    fun clear() = items.clear()

    private companion object { const val MAX = 60 }
}

object Giphy {
    @JvmStatic var apiClient: GPHApiClient? = null
        private set
    @JvmStatic val recents = GPHRecents()

    @JvmStatic
    @JvmOverloads
    fun configure(context: Context, apiKey: String, verificationMode: Boolean = false) {
        apiClient = GPHApiClient(apiKey)
        // Fresco keeps its started flag after a shut-down; its pipeline's tells whether it runs.
        if (!ImagePipelineFactory.hasBeenInitialized()) Fresco.initialize(context.applicationContext, null, null, false)
    }
}
