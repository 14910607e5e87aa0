/*
 * Apollo field mapper that produces an OffersQuery.AsImage from a ResponseReader by delegating to
 * that type's companion invoke, nothing more.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public object AsImageMapper : ResponseFieldMapper<OffersQuery.AsImage> {
  override fun map(responseReader: ResponseReader): OffersQuery.AsImage = OffersQuery.AsImage.invoke(responseReader)
}
