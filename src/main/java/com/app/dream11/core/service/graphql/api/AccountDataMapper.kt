/*
 * Maps a response reader to AccountQuery.Data by passing the reader to that type's invoke, adding
 * no reading of its own.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AccountDataMapper : ResponseFieldMapper<AccountQuery.Data> {
  override fun map(responseReader: ResponseReader) = AccountQuery.Data.invoke(responseReader)
}
