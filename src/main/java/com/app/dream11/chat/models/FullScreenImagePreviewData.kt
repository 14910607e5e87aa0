package com.app.dream11.chat.models

/** What the full-screen image shows: the toolbar's title and subtitle, the image and its caption. */
class FullScreenImagePreviewData(val title: String?, val subTitle: String?, val caption: String?, val imageUrl: String?)
