package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`
import o.onLaunch

class ContestShareQueryResponseFieldMapper : onLaunch<ContestShareQuery.Data> {
  override fun map(responseReader: `ComponentActivity$2$1`): ContestShareQuery.Data {
    // All parsing lives in Data.invoke; this class only exposes it as onLaunch.
    return ContestShareQuery.Data.invoke(responseReader)
  }
}
