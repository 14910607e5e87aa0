package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseMapper
import o.ResponseReader

/**
 * Returns Any, so callers must cast the result to GUserTeam themselves.
 */
class GUserTeamMapper : ResponseMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = GUserTeam.invoke(responseReader)
}
