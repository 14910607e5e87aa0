package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Match
import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Hands the whole parse to Match.invoke, so field rules live there.
 */
public class ShmeUpcomingMatchesMatchMapper : ResponseFieldMapper<Match?> {
  public override fun map(responseReader: ResponseReader): Match? = Match.invoke(responseReader)
}
