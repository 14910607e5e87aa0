package o

import fonts.ChatSessionEvent
import fonts.EventProperty

// The promotion banner's click event that o.PromotionPresenter tracks, with its properties, written from its call
// like fonts/ChatSessionEvents.kt (event and property names as the classes name them).
class PromotionIdProperty(value: String) : EventProperty("promotionId", value)
class PromotionNameProperty(value: String) : EventProperty("promotionName", value)
class PromotionImageProperty(value: String?) : EventProperty("promotionImage", value)
class RedirectUrlProperty(value: String) : EventProperty("redirectUrl", value)
class PositionProperty(value: Int) : EventProperty("position", value)
class SourceScreenProperty(value: String) : EventProperty("sourceScreen", value)
class ExtraInfoProperty(value: String) : EventProperty("extraInfo", value)

class PromotionClickEvent(
    id: PromotionIdProperty, name: PromotionNameProperty, image: PromotionImageProperty, redirectUrl: RedirectUrlProperty,
    position: PositionProperty, sourceScreen: SourceScreenProperty, extraInfo: ExtraInfoProperty
) : ChatSessionEvent("PromotionClick", id, name, image, redirectUrl, position, sourceScreen, extraInfo)
