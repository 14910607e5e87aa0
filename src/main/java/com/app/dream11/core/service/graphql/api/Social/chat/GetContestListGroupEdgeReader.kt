/*
 * Parses one Edge from a ResponseReader; GetContestListGroupEdgesReader passes this object to
 * readObject for every item of the edges list.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetContestListGroupEdgeReader : Function1<ResponseReader, ContestListForGroupQuery.Edge> {
  override fun invoke(reader: ResponseReader): ContestListForGroupQuery.Edge = ContestListForGroupQuery.Edge.invoke(reader)
}
