package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseMapper
import o.ResponseReader

/**
 * Parses only Player.Fragments, not a whole Player; the result needs a cast.
 */
class PlayerFragmentsMapper : ResponseMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = GUserTeam.Player.Fragments.invoke(responseReader)
}
