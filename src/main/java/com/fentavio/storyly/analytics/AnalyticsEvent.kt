package com.fentavio.storyly.analytics

/** What a user did with the stories (saw groups in the bar, closed them, saw the last one end) or with a story's layer (a comment, a product added to the cart), as the SDK reports it. */
enum class AnalyticsEvent { BarViewed, CommentInputFocus, CommentInputFocusClear, CommentSent, Closed, Complete, Dismissed, ProductCartAdded, ProductCartAddFailed, ProductUpdated }
