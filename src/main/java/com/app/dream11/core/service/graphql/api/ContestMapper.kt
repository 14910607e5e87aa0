package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * Delegates to Contest.invoke, so it parses exactly like DataContestReader does.
 */
class ContestMapper : onLaunch<ContestShareQuery.Contest> {
  override fun map(responseReader: `ComponentActivity$2$1`): ContestShareQuery.Contest =
      ContestShareQuery.Contest.invoke(responseReader)
}
