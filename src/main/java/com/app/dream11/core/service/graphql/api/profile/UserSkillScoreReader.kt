/*
 * Turns a reader into SkillScore by calling its constructor; the object itself holds no state.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

object UserSkillScoreReader : (ResponseReader) -> ProfileQuery.SkillScore {
  override fun invoke(reader: ResponseReader): ProfileQuery.SkillScore =
      ProfileQuery.SkillScore(reader)
}
