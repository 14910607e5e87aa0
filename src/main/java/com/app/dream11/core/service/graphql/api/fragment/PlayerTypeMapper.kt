/*
 * Gives Apollo a ResponseFieldMapper that builds a PlayerType from a ResponseReader by handing the
 * reader to PlayerType.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.fragment.GUserTeam.PlayerType

class PlayerTypeMapper : ResponseFieldMapper<PlayerType?> {
  override fun map(responseReader: ResponseReader): PlayerType? =
      PlayerType.invoke(responseReader)
}
