package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GUserTeam.TeamCardBackground
import o.ResponseMapper
import o.ResponseReader

/**
 * Adapts the TeamCardBackground companion reader to ResponseMapper; the result may be null.
 */
class TeamCardBackgroundMapper : ResponseMapper<TeamCardBackground?> {
  override fun map(responseReader: ResponseReader): TeamCardBackground? =
      TeamCardBackground.invoke(responseReader)
}
