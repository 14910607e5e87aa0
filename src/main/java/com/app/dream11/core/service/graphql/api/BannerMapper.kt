/*
 * Apollo field mapper that produces an OffersQuery.Banner from a ResponseReader by delegating to
 * that type's companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public object BannerMapper : ResponseFieldMapper<OffersQuery.Banner> {
  override fun map(responseReader: ResponseReader): OffersQuery.Banner = OffersQuery.Banner.invoke(responseReader)
}
