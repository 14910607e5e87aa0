package com.app.dream11.core.service.graphql.api.profile

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * SkillScore values are taken exactly as SkillScore.invoke parses them.
 */
public class SkillScoreMapper : onLaunch<ProfileQuery.SkillScore?> {
  override fun map(responseReader: `ComponentActivity$2$1`): ProfileQuery.SkillScore? =
      ProfileQuery.SkillScore.invoke(responseReader)
}
