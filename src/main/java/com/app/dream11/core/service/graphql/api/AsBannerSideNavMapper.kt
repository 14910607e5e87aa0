/*
 * Apollo field mapper that produces an OffersQuery.AsBannerSideNav from a ResponseReader, leaving
 * all field reading to that type's companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public object AsBannerSideNavMapper : ResponseFieldMapper<OffersQuery.AsBannerSideNav> {
  override fun map(responseReader: ResponseReader): OffersQuery.AsBannerSideNav =
      OffersQuery.AsBannerSideNav.invoke(responseReader)
}
