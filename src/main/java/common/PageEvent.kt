package common

import fonts.ChatSessionEvent
import fonts.EventProperty

// The pager animation's tracking, written from its calls (Dream11PagerAnimationManager).
typealias ScreenParam = fonts.ScreenNameProperty

class PageName(pageName: String) : EventProperty("pageName", pageName)

/** A page of a screen shown. */
class PageEvent(pageName: PageName, screenName: ScreenParam) : ChatSessionEvent("PageViewed", pageName, screenName)
