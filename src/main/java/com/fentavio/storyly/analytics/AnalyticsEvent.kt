package com.fentavio.storyly.analytics

/** What a user did with a story's layer, as the layers report it. */
enum class AnalyticsEvent { CommentInputFocus, CommentInputFocusClear, CommentSent }
