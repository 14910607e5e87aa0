/*
 * Wraps the companion invoke of AccountQuery.BlockedWinnings as a stateless function object that
 * maps a ResponseReader to a BlockedWinnings.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AccountBlockedWinningsReader : Function1<ResponseReader,
    AccountQuery.BlockedWinnings> {
  override operator fun invoke(reader: ResponseReader): AccountQuery.BlockedWinnings {
    return AccountQuery.BlockedWinnings.invoke(reader)
  }
}
