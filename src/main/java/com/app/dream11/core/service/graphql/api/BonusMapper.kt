/*
 * Implements ResponseFieldMapper for AccountQuery.Bonus by delegating map to its companion invoke.
 * The class has no fields, so its instances are interchangeable.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class BonusMapper : ResponseFieldMapper<AccountQuery.Bonus> {
  override fun map(responseReader: ResponseReader): AccountQuery.Bonus {
    return AccountQuery.Bonus.invoke(responseReader)
  }
}
