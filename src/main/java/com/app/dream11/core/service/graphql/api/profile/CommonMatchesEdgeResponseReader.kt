/*
 * Builds a ProfileQuery.Edge by handing the nested object's reader straight to
 * ProfileQuery.Edge.invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object CommonMatchesEdgeResponseReader : (ResponseReader) -> ProfileQuery.Edge {
  override fun invoke(reader: ResponseReader): ProfileQuery.Edge = ProfileQuery.Edge.invoke(reader)
}
