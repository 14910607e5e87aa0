/*
 * Turns a response reader into GetSavedCardDetailQuery.Data by delegating to Data's invoke
 * factory.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

class DataResponseFieldMapper: com.apollographql.apollo.api.internal.ResponseFieldMapper<GetSavedCardDetailQuery.Data> {
  override fun map(responseReader: ResponseReader): GetSavedCardDetailQuery.Data {
    // No fields are read here; the reader goes to Data.invoke unchanged.
    return GetSavedCardDetailQuery.Data.invoke(responseReader)
  }
}
