/*
 * Implements ResponseFieldMapper for AccountQuery.Data by delegating map to its companion invoke.
 * The class has no fields, so its instances are interchangeable.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataMapper : ResponseFieldMapper<AccountQuery.Data> {
  override fun map(responseReader: ResponseReader): AccountQuery.Data {
    return AccountQuery.Data.invoke(responseReader)
  }
}
