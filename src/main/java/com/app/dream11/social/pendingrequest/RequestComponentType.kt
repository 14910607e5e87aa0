package com.app.dream11.social.pendingrequest

/** Where the message requests are shown: the indicator icon (which keeps its count up to date), the bar or the carousel. */
enum class RequestComponentType {
    REQUEST_INDICATOR_ICON,
    REQUEST_BAR,
    REQUEST_CAROUSAL
}
