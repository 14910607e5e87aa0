package fonts

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.model.NewEvents

/** How the user changed an image on a crop screen: "crop", "rotate", "both" or "none". */
class ImageUpdateType(val value: String)

/** The screen that opened the crop screen (its "source" extra). */
class ImageSource(val value: String)

/** A crop screen's saved image, tracked on the in-house tracker. */
class AddEditImageEvent(val source: ImageSource, val updateType: ImageUpdateType) {
    fun toEvent(): NewEvents = NewEvents("AddEditImage").addProperty("updateType", updateType.value).addProperty("source", source.value)
}

/** Tracks the crop screens' image events. */
class AddEditImageBloc {
    fun addEditImage(event: AddEditImageEvent) = ServiceFactory.getInstance().appFeature.trackEvent(event.toEvent())
}
