/*
 * Wraps GUserTeam.NewTeamCardBackground parsing as an Apollo ResponseFieldMapper whose map result
 * is typed only as Any, so callers must cast.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class NewTeamCardBackgroundMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = GUserTeam.NewTeamCardBackground.invoke(responseReader)
}
