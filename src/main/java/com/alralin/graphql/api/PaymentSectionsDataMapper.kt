/*
 * Maps a response reader to PaymentSectionsQuery.Data by handing the reader to the Data
 * constructor; no fields are read here.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PaymentSectionsDataMapper : ResponseFieldMapper<PaymentSectionsQuery.Data> {
  override fun map(responseReader: ResponseReader): PaymentSectionsQuery.Data =
      PaymentSectionsQuery.Data(responseReader)
}
