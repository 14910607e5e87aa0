/*
 * Gives Apollo a ResponseFieldMapper that builds a Squad from a ResponseReader by handing the
 * reader to Squad.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.fragment.GUserTeam.Squad

class SquadMapper : ResponseFieldMapper<Squad?> {
  override fun map(responseReader: ResponseReader): Squad? = Squad.invoke(responseReader)
}
