// Stand-in for the unserved Giphy SDK: media kinds, renditions and ratings.
package com.giphy.sdk.core.models.enums

enum class MediaType { gif, sticker, text, emoji, video }

enum class RenditionType { original, fixedWidth, fixedHeight, downsized, downsizedSmall, preview, looping }

enum class RatingType { g, pg, pg13, r, unrated }
