// Stand-in for the unserved Giphy SDK: a media item and its renditions.
package com.giphy.sdk.core.models

import com.giphy.sdk.core.models.enums.MediaType

class Image(val gifUrl: String?, val width: Int, val height: Int)

class Images(val original: Image?, val downsizedSmall: Image? = original, val fixedWidth: Image? = original)

class Media @JvmOverloads constructor(
    val id: String,
    val type: MediaType? = MediaType.gif,
    val title: String? = null,
    val images: Images = Images(null),
    val tags: List<String> = emptyList()
)
