/*
 * Adapts MiniProfileQuery.Awards.invoke to the ResponseFieldMapper interface, so a response reader
 * maps directly to an Awards value.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AwardsMapper : ResponseFieldMapper<MiniProfileQuery.Awards> {
  override fun map(responseReader: ResponseReader): MiniProfileQuery.Awards =
      MiniProfileQuery.Awards.invoke(responseReader)
}
