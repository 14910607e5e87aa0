/*
 * Reads one element of an image list as a nested object, letting AwardEdgeImageResponseReader
 * build the ProfileQuery.Image from it.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object AwardEdgeImageFieldReader : (ResponseReader.ListItemReader) -> ProfileQuery.Image {
  override fun invoke(reader: ResponseReader.ListItemReader): ProfileQuery.Image =
      reader.readObject(AwardEdgeImageResponseReader)
}
