package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Top-level mapper for the query result; delegates to AccountQuery.Data.invoke.
 */
class DataMapper : ResponseMapper<AccountQuery.Data> {
  override fun map(responseReader: ResponseReader): AccountQuery.Data {
    return AccountQuery.Data.invoke(responseReader)
  }
}
