package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseMapper
import o.ResponseReader

/**
 * Result is typed Any; callers cast to GUserTeam.NewTeamCardBackground themselves.
 */
class NewTeamCardBackgroundMapper : ResponseMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = GUserTeam.NewTeamCardBackground.invoke(responseReader)
}
