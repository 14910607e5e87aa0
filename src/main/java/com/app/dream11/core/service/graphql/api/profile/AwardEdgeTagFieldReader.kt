/*
 * Reads one element of a tag list as a nested object, letting AwardEdgeTagResponseReader build the
 * ProfileQuery.Tag from it.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object AwardEdgeTagFieldReader : (ResponseReader.ListItemReader) -> ProfileQuery.Tag {
  override fun invoke(reader: ResponseReader.ListItemReader): ProfileQuery.Tag =
      reader.readObject(AwardEdgeTagResponseReader)
}
