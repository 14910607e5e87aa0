package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Stateless, so one instance can serve every response; delegates to AccountQuery.Account.invoke.
 */
class AccountMapper : ResponseMapper<AccountQuery.Account> {
  override fun map(responseReader: ResponseReader): AccountQuery.Account {
    return AccountQuery.Account.invoke(responseReader)
  }
}
