/*
 * Function object that builds an OffersQuery.Data1 from a ResponseReader by delegating to Data1's
 * companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object BannerDataReader : Function1<ResponseReader, OffersQuery.Data1> {
  override fun invoke(reader: ResponseReader): OffersQuery.Data1 = OffersQuery.Data1.invoke(reader)
}
