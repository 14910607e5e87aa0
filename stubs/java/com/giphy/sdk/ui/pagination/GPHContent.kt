// Stand-in for the unserved Giphy SDK: what a grid shows (a search, the emoji set or the recents), loaded in pages.
package com.giphy.sdk.ui.pagination

import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.MediaType
import com.giphy.sdk.core.models.enums.RatingType
import com.giphy.sdk.core.network.api.GPHApiClient
import com.giphy.sdk.ui.Giphy

enum class Status { RUNNING, SUCCESS, FAILED, RUNNING_INITIAL, SUCCESS_INITIAL, FAILED_INITIAL }

class GPHContent private constructor(val mediaType: MediaType, val searchQuery: String, private val kind: Int) {
    /** The rating asked for; the stand-in's library holds no ratings, so every media item passes. */
    var ratingType: RatingType = RatingType.pg13
        private set

    fun setRating(rating: RatingType) { ratingType = rating }

    fun load(offset: Int, limit: Int, completion: (List<Media>?, Throwable?) -> Unit) {
        val client = Giphy.apiClient ?: GPHApiClient("")
        when (kind) {
            RECENTS -> completion(Giphy.recents.getMedias().drop(offset).take(limit), null)
            EMOJI -> client.emoji(limit, offset, completion)
            else -> client.search(searchQuery, mediaType, limit, offset, completion)
        }
    }

    companion object {
        private const val SEARCH = 0
        private const val EMOJI = 1
        private const val RECENTS = 2

        @JvmStatic
        @JvmOverloads
        fun searchQuery(search: String, mediaType: MediaType = MediaType.gif): GPHContent = GPHContent(mediaType, search, SEARCH)

        @JvmStatic
        fun emoji(): GPHContent = GPHContent(MediaType.emoji, "", EMOJI)

        @JvmStatic
        fun recents(): GPHContent = GPHContent(MediaType.gif, "", RECENTS)
    }
}
