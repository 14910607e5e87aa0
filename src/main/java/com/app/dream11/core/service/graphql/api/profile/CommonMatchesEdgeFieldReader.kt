/*
 * Reads one element of the common matches edge list as a nested object, letting
 * CommonMatchesEdgeResponseReader build the ProfileQuery.Edge.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object CommonMatchesEdgeFieldReader : (ResponseReader.ListItemReader) -> ProfileQuery.Edge {
  override fun invoke(reader: ResponseReader.ListItemReader): ProfileQuery.Edge =
      reader.readObject(CommonMatchesEdgeResponseReader)
}
