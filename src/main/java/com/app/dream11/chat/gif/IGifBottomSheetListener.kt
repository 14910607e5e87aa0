package com.app.dream11.chat.gif

import com.giphy.sdk.core.models.Media

/** What the GIF sheet tells its opener: the media picked, the media type chosen, and each search with its result count. */
interface IGifBottomSheetListener {
    fun onItemSelect(media: Media)
    fun onMediaTypeSelected(mediaType: String)
    fun onMediaSearch(mediaType: String, searchType: String, searchKeyword: String, resultCount: Int)
}
