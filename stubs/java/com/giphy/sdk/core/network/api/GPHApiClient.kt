// Stand-in for the unserved Giphy SDK: the API client, answering from an in-memory library of media instead of
// the Giphy servers. A search returns the media of the asked type whose title or tags contain the query.
package com.giphy.sdk.core.network.api

import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.MediaType
import java.util.concurrent.CopyOnWriteArrayList

class GPHApiClient(val apiKey: String) {
    enum class HTTPMethod { GET, POST, PUT, DELETE }

    fun search(query: String, type: MediaType, limit: Int, offset: Int, completion: (List<Media>?, Throwable?) -> Unit) {
        val q = query.trim().lowercase()
        val found = library.filter { m ->
            m.type == type && (q.isEmpty() || m.title.orEmpty().lowercase().contains(q) || m.tags.any { it.lowercase().contains(q) })
        }
        completion(found.drop(offset).take(limit), null)
    }

    fun emoji(limit: Int, offset: Int, completion: (List<Media>?, Throwable?) -> Unit) =
        completion(library.filter { it.type == MediaType.emoji }.drop(offset).take(limit), null)

    fun gifById(id: String, completion: (Media?, Throwable?) -> Unit) {
        val media = library.firstOrNull { it.id == id }
        completion(media, if (media == null) IllegalArgumentException("No media with id $id") else null)
    }

    companion object {
        /** The media the stand-in serves. */
        @JvmField val library: MutableList<Media> = CopyOnWriteArrayList()
    }
}
