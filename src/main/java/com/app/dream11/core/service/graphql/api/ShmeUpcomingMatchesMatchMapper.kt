/*
 * Adapts Match's companion invoke to Apollo's ResponseFieldMapper, handing the reader straight
 * through and returning its result, declared as a nullable Match.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Match

public class ShmeUpcomingMatchesMatchMapper : ResponseFieldMapper<Match?> {
  public override fun map(responseReader: ResponseReader): Match? = Match.invoke(responseReader)
}
