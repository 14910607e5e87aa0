/*
 * Apollo field mapper that builds the nullable Match1 object from a response reader, leaving all
 * field parsing to Match1.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Match1

public class Match1Mapper : ResponseFieldMapper<Match1?> {
  public override fun map(responseReader: ResponseReader): Match1? = Match1.invoke(responseReader)
}
