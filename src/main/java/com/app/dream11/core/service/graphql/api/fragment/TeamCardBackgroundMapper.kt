/*
 * Gives Apollo a ResponseFieldMapper that builds a TeamCardBackground from a ResponseReader by
 * handing the reader to TeamCardBackground.invoke, returning a nullable result.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.fragment.GUserTeam.TeamCardBackground

class TeamCardBackgroundMapper : ResponseFieldMapper<TeamCardBackground?> {
  override fun map(responseReader: ResponseReader): TeamCardBackground? =
      TeamCardBackground.invoke(responseReader)
}
