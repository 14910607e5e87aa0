/*
 * Lets the response parser map a squad object to Squad1 by constructing it directly from the
 * supplied reader on each map call.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Squad1

class Squad1Mapper : ResponseFieldMapper<Squad1> {
  public override fun map(responseReader: ResponseReader): Squad1 = Squad1(responseReader)
}
