package com.app.dream11.core.service.graphql.api.profile

import o.ResponseMapper
import o.ResponseReader

/**
 * Exposes MiniProfileQuery.SkillScoreTotal.invoke as a stateless ResponseMapper for the parser.
 */
class SkillScoreTotalMapper : ResponseMapper<MiniProfileQuery.SkillScoreTotal> {
  override fun map(responseReader: ResponseReader): MiniProfileQuery.SkillScoreTotal =
      MiniProfileQuery.SkillScoreTotal.invoke(responseReader)
}
