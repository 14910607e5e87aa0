/*
 * Adapts Squad's invoke to Apollo's ResponseFieldMapper, passing the reader through unchanged and
 * returning a non-null Squad.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Squad

class ShmeUpcomingMatchesSquadMapper : ResponseFieldMapper<Squad> {
  public override fun map(responseReader: ResponseReader): Squad = Squad(responseReader)
}
