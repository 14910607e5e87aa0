/*
 * Implements ResponseFieldMapper for AccountQuery.Account by delegating map to its companion
 * invoke. The class has no fields, so its instances are interchangeable.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AccountMapper : ResponseFieldMapper<AccountQuery.Account> {
  override fun map(responseReader: ResponseReader): AccountQuery.Account {
    return AccountQuery.Account.invoke(responseReader)
  }
}
