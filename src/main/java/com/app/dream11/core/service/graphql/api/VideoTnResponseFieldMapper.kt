package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.OffersQuery.VideoTn
import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Builds a VideoTn directly from the reader, with no extra mapping.
 */
class VideoTnResponseFieldMapper : ResponseFieldMapper<VideoTn> {
  override fun map(responseReader: ResponseReader): VideoTn =
      VideoTn(responseReader)
}
