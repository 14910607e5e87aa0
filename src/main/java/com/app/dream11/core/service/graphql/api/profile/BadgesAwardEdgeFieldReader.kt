/*
 * Reads one element of the badges award edge list as a nested object, letting
 * BadgesAwardEdgeResponseReader build the ProfileQuery.AwardEdge.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object BadgesAwardEdgeFieldReader : (ResponseReader.ListItemReader) -> ProfileQuery.AwardEdge {
  override fun invoke(reader: ResponseReader.ListItemReader): ProfileQuery.AwardEdge =
      reader.readObject(BadgesAwardEdgeResponseReader)
}
