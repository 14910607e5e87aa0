/*
 * A singleton function object that builds a GUserTeam.Match by passing the ResponseReader straight
 * to Match's factory.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GUserTeamMatchReader : (ResponseReader) -> GUserTeam.Match {
  override fun invoke(reader: ResponseReader): GUserTeam.Match = GUserTeam.Match.invoke(reader)
  
  
}
