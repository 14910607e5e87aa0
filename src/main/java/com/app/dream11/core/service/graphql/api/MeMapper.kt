/*
 * Lets Apollo turn a response into AccountQuery.Me by handing the ResponseReader straight to
 * AccountQuery.Me.invoke; instances keep no state.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MeMapper : ResponseFieldMapper<AccountQuery.Me> {
  override fun map(responseReader: ResponseReader) = AccountQuery.Me.invoke(responseReader)
}
