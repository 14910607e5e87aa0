package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseMapper
import o.ResponseReader

/**
 * Parses a standalone Match; the result is typed Any, so callers cast.
 */
class MatchMapper : ResponseMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = GUserTeam.Match.invoke(responseReader)
}
