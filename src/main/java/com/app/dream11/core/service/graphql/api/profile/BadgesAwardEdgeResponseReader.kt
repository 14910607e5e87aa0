/*
 * Builds a ProfileQuery.AwardEdge by handing the nested object's reader straight to
 * ProfileQuery.AwardEdge.invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object BadgesAwardEdgeResponseReader : (ResponseReader) -> ProfileQuery.AwardEdge {
  override fun invoke(reader: ResponseReader): ProfileQuery.AwardEdge =
      ProfileQuery.AwardEdge.invoke(reader)
}
