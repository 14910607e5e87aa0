/*
 * Maps a ResponseReader to an OffersQuery.VideoTn by building VideoTn straight from the reader,
 * leaving field reading to VideoTn.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.OffersQuery.VideoTn

class VideoTnResponseFieldMapper : ResponseFieldMapper<VideoTn> {
  override fun map(responseReader: ResponseReader): VideoTn =
      VideoTn(responseReader)
}
