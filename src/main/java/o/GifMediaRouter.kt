package o

import com.app.dream11.model.NewEvents
import shared.AppFeatureDelegate

/** Reports the media type picked on the GIF sheet that JS opened, with the group it was opened for. */
object GifMediaRouter {
    fun route(appFeature: AppFeatureDelegate, selectedMediaListType: String, groupId: String, source: String, index: Int,
              groupIdParam: Long, isPrivate: Boolean) {
        appFeature.trackEvent(NewEvents("MediaTypeSelected").addProperty("media_type", selectedMediaListType)
            .addProperty("groupId", groupId).addProperty("source", source).addProperty("index", index)
            .addProperty("groupIdParam", groupIdParam).addProperty("isPrivate", isPrivate))
    }
}
