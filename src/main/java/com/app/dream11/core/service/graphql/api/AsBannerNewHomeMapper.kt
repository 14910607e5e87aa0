/*
 * Apollo field mapper that produces an OffersQuery.AsBannerNewHome from a ResponseReader, leaving
 * all field reading to that type's companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public object AsBannerNewHomeMapper : ResponseFieldMapper<OffersQuery.AsBannerNewHome> {
  override fun map(responseReader: ResponseReader): OffersQuery.AsBannerNewHome = OffersQuery.AsBannerNewHome.invoke(responseReader)
}
