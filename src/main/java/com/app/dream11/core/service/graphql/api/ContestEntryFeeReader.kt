package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

/**
 * Function form of EntryFee.invoke; parses identically to EntryFeeMapper.map.
 */
internal object ContestEntryFeeReader : (`ComponentActivity$2$1`) -> ContestShareQuery.EntryFee {
  override fun invoke(reader: `ComponentActivity$2$1`): ContestShareQuery.EntryFee =
      ContestShareQuery.EntryFee.invoke(reader)
}
