/*
 * Implements ResponseFieldMapper for AccountQuery.BlockedWinnings by delegating map to its
 * companion invoke, the same call AccountBlockedWinningsReader makes.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class BlockedWinningsMapper : ResponseFieldMapper<AccountQuery.BlockedWinnings> {
  override fun map(responseReader: ResponseReader): AccountQuery.BlockedWinnings {
    return AccountQuery.BlockedWinnings.invoke(responseReader)
  }
}
