/*
 * Apollo field mapper that produces an OffersQuery.AsVideo from a ResponseReader by delegating to
 * that type's companion invoke, nothing more.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public object AsVideoMapper : ResponseFieldMapper<OffersQuery.AsVideo> {
  override fun map(responseReader: ResponseReader): OffersQuery.AsVideo = OffersQuery.AsVideo.invoke(responseReader)
}
