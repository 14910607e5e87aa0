package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GUserTeam.Squad
import o.ResponseMapper
import o.ResponseReader

/**
 * Adapts the Squad companion reader to ResponseMapper; the result may be null.
 */
class SquadMapper : ResponseMapper<Squad?> {
  override fun map(responseReader: ResponseReader): Squad? = Squad.invoke(responseReader)
}
