package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * Delegates to EntryFee.invoke, so it matches ContestEntryFeeReader output.
 */
class EntryFeeMapper : onLaunch<ContestShareQuery.EntryFee> {
  override fun map(responseReader: `ComponentActivity$2$1`): ContestShareQuery.EntryFee =
      ContestShareQuery.EntryFee.invoke(responseReader)
}
