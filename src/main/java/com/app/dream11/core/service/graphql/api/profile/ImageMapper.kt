package com.app.dream11.core.service.graphql.api.profile

import o.ResponseMapper
import o.ResponseReader

/**
 * Exposes MiniProfileQuery.Image.invoke as a stateless ResponseMapper for the response parser.
 */
class ImageMapper : ResponseMapper<MiniProfileQuery.Image> {
  override fun map(responseReader: ResponseReader): MiniProfileQuery.Image =
      MiniProfileQuery.Image.invoke(responseReader)
}
