/*
 * Apollo field mapper that produces an OffersQuery.AsGIF from a ResponseReader by delegating to
 * that type's companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public object AsGifMapper : ResponseFieldMapper<OffersQuery.AsGIF> {
  override fun map(responseReader: ResponseReader): OffersQuery.AsGIF = OffersQuery.AsGIF.invoke(responseReader)
}
