// Stand-in for the unserved Giphy SDK: the views the app lays out. A grid loads its content from the stand-in
// client and reports what it found; a GifView shows the media it is given.
package com.giphy.sdk.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.RenditionType
import com.giphy.sdk.core.network.api.GPHApiClient
import com.giphy.sdk.ui.Giphy
import com.giphy.sdk.ui.GiphyLoadingProvider
import com.giphy.sdk.ui.pagination.GPHContent

interface GPHGridCallback {
    fun contentDidUpdate(resultCount: Int)
    fun didSelectMedia(media: Media)
}

interface GPHSearchGridCallback {
    fun didTapUsername(username: String)
    fun didLongPressCell(cell: GifView)
    fun didScroll(dx: Int, dy: Int)
}

enum class GPHActions { SearchMore, OpenGiphy, CopyLink, RemoveFromRecents }

open class GifView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    SimpleDraweeView(context, attrs, defStyleAttr) {
    var media: Media? = null
        private set
    var isPlaying: Boolean = false
        private set
    private var backgroundVisible = true
    private var onLoadSuccess: (() -> Unit)? = null

    @JvmOverloads
    fun setMedia(media: Media?, rendition: RenditionType = RenditionType.original, placeholder: Drawable? = null) {
        this.media = media
        onMediaChanged()
        placeholder?.let { hierarchy.setPlaceholderImage(it) }
        val image = when (rendition) {
            RenditionType.downsizedSmall -> media?.images?.downsizedSmall
            RenditionType.fixedWidth -> media?.images?.fixedWidth
            else -> media?.images?.original
        } ?: media?.images?.original
        image?.gifUrl?.let { setImageURI(it) }
        if (media != null) { isPlaying = true; onLoadSuccess?.invoke() }
    }

    /** Told each time the view is given other media. */
    open fun onMediaChanged() {}

    fun setMediaWithId(id: String, rendition: RenditionType, placeholder: Drawable?, onLoaded: ((Media?, Throwable?) -> Unit)?) {
        (Giphy.apiClient ?: GPHApiClient("")).gifById(id) { media, e ->
            if (media != null) setMedia(media, rendition, placeholder)
            onLoaded?.invoke(media, e)
        }
    }

    fun setOnPingbackGifLoadSuccess(callback: () -> Unit) { onLoadSuccess = callback }

    fun setBackgroundVisible(visible: Boolean) { backgroundVisible = visible }

    fun recycle() { media = null; isPlaying = false; setImageURI(null as String?) }

    /**
     * Only the flag changes; unlike the SDK's GifView, no animation starts or stops.
     */
    fun play() { isPlaying = media != null }

    fun pause() { isPlaying = false }
}

open class GPHMediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    GifView(context, attrs, defStyleAttr)

class GPHVideoPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr)

class GPHMediaActionsView(context: Context, val actions: Array<GPHActions>) : FrameLayout(context) {
    var media: Media? = null
}

class GiphyGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    var giphyLoadingProvider: GiphyLoadingProvider? = null
    var spanCount: Int = 2
        private set
    private var callback: GPHGridCallback? = null
    private var searchCallback: GPHSearchGridCallback? = null
    val results: MutableList<Media> = mutableListOf()

    var content: GPHContent? = null
        set(value) {
            field = value
            results.clear()
            // Only the first page of 25 is loaded, once each time content is set; the SDK's grid
            // fetches further pages as the user scrolls, and this stub never does.
            value?.load(0, PAGE) { list, _ ->
                list?.let { results.addAll(it) }
                callback?.contentDidUpdate(results.size)
            }
        }

    fun setSpanCount(count: Int) { spanCount = count }

    fun setCallback(callback: GPHGridCallback?) { this.callback = callback }

    /**
     * Kept but never called in this stub, unlike the SDK's grid, which reports scrolls, long
     * presses and username taps through it.
     */
    fun setSearchCallback(callback: GPHSearchGridCallback?) { searchCallback = callback }

    /** A tap on a cell of the grid. */
    fun selectMedia(position: Int) { results.getOrNull(position)?.let { callback?.didSelectMedia(it) } }

    private companion object { const val PAGE = 25 }
}
