/*
 * Lets the response parser map a squad object to Squad2 by constructing it directly from the
 * supplied reader on each map call.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Squad2

class Squad2Mapper : ResponseFieldMapper<Squad2> {
  public override fun map(responseReader: ResponseReader): Squad2 = Squad2(responseReader)
}
