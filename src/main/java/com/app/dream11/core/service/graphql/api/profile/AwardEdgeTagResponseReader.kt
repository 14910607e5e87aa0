/*
 * Builds a ProfileQuery.Tag by handing the nested object's reader straight to
 * ProfileQuery.Tag.invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object AwardEdgeTagResponseReader : (ResponseReader) -> ProfileQuery.Tag {
  override fun invoke(reader: ResponseReader): ProfileQuery.Tag = ProfileQuery.Tag.invoke(reader)
}
