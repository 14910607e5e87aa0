/*
 * Adapts MiniProfileQuery.Data.invoke to the ResponseFieldMapper interface, so a response reader
 * maps directly to a Data value.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataMapper : ResponseFieldMapper<MiniProfileQuery.Data> {
  override fun map(responseReader: ResponseReader): MiniProfileQuery.Data =
      MiniProfileQuery.Data.invoke(responseReader)
}
