package com.app.dream11.react

import com.app.dream11.chat.gif.IGifBottomSheetListener
import com.app.dream11.model.NewEvents
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.WritableNativeMap
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.MediaType
import com.app.dream11.core.factory.ServiceFactory as FeatureRegistry
import o.GifMediaRouter

/**
 * An [IGifBottomSheetListener] that resolves the JS promise with the selected [Media]
 * and reports media type selection and search events.
 */
internal class GifSelectionListener(
    private val promise: Promise,
    private val groupId : String,
    private val groupIdRaw: String?,    // raw group id string; may be null
    private val source  : String,
    private val index   : Int,
    private val isPrivate: Boolean,
    private val reactBridge: Dream11ReactBridge,
    private val isReply : Boolean,
) : IGifBottomSheetListener {

    /**
     * Builds the JS result map. If the original rendition is missing, height and width become 0
     * and the URL is empty.
     */
    override fun onItemSelect(media: Media) {
        val resultMap = WritableNativeMap().apply {
            putString("giphyMediaId", media.id)
            putString("groupId", groupId)
            putInt("height", media.images.original?.height ?: 0)
            putInt("width", media.images.original?.width ?: 0)
            // A media item with no type is reported as gif.
            putString("mediaType", media.type?.name ?: MediaType.gif.name)
            putString("mediaUrl", media.images.original?.gifUrl ?: "")
            // The caption follows the type name. Other types get an empty caption, and so does a
            // null type, even though mediaType above reports gif.
            putString(
                "caption", when (media.type?.name) {
                    MediaType.gif.name -> "GIF"
                    MediaType.sticker.name -> "Sticker"
                    MediaType.emoji.name -> "Emoji"
                    else -> ""
                }
            )
        }
        promise.resolve(resultMap)
    }

    /**
     * Routes the selected media type through [GifMediaRouter]. [groupIdRaw] is parsed
     * as a long, falling back to -1 when it is missing or not a number.
     */
    override fun onMediaTypeSelected(mediaType: String) {
        // For example, groupIdRaw "42" gives 42, while "4x" or null gives -1.
        GifMediaRouter.route(
            appFeature             = FeatureRegistry.getInstance().appFeature,
            selectedMediaListType  = mediaType,
            groupId                = groupId,
            source                 = source,
            index                  = index,
            groupIdParam           = groupIdRaw?.toLongOrNull() ?: -1L,
            isPrivate              = isPrivate,
        )
    }

    /**
     * Tracks a "SearchTagSelected" event with the common group properties and the
     * search details.
     */
    override fun onMediaSearch(
        mediaType: String,
        searchType: String,
        searchKeyword: String,
        resultCount: Int,
    ) {
        // Group properties are added first, then the search details. The event is tracked through
        // the registry's app feature.
        val event = NewEvents("SearchTagSelected")
        reactBridge.addCommonEvents(event, groupId, isPrivate, index, source, isReply, groupIdRaw)
        event.addProperty("media_type", mediaType)
        event.addProperty("search_type", searchType)
        event.addProperty("search_keyword", searchKeyword)
        event.addProperty("search_result_count", resultCount)
        FeatureRegistry.getInstance().appFeature.trackEvent(event)
    }
}
