package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * Delegates to Data.invoke, so parsing rules live only in ContestShareQuery.Data.
 */
class ContestShareDataMapper : onLaunch<ContestShareQuery.Data> {
  override fun map(responseReader: `ComponentActivity$2$1`): ContestShareQuery.Data =
      ContestShareQuery.Data.invoke(responseReader)
}
