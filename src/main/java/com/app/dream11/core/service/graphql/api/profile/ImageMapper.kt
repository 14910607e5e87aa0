/*
 * Adapts MiniProfileQuery.Image.invoke to the ResponseFieldMapper interface, so a response reader
 * maps directly to an Image value.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ImageMapper : ResponseFieldMapper<MiniProfileQuery.Image> {
  override fun map(responseReader: ResponseReader): MiniProfileQuery.Image =
      MiniProfileQuery.Image.invoke(responseReader)
}
