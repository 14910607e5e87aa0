/*
 * Implements ResponseFieldMapper for AccountQuery.DepositExpiration by delegating map to its
 * companion invoke, the same call AccountDepositExpirationReader makes.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DepositExpirationMapper : ResponseFieldMapper<AccountQuery.DepositExpiration> {
  override fun map(responseReader: ResponseReader): AccountQuery.DepositExpiration {
    return AccountQuery.DepositExpiration.invoke(responseReader)
  }
}
