package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GUserTeam.PlayerType.Fragments
import o.ResponseMapper
import o.ResponseReader

/**
 * Adapts the Fragments companion reader to ResponseMapper; the result may be null.
 */
class PlayerTypeFragmentsMapper : ResponseMapper<Fragments?> {
  override fun map(responseReader: ResponseReader): Fragments? = Fragments.invoke(responseReader)
}
