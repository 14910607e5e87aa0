/*
 * Function object that turns a response reader into a MiniProfileQuery.Edge by passing the reader
 * unchanged to Edge.invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object AwardsEdgeReader : Function1<ResponseReader, MiniProfileQuery.Edge> {
  override fun invoke(reader: ResponseReader): MiniProfileQuery.Edge =
      MiniProfileQuery.Edge.invoke(reader)
}
