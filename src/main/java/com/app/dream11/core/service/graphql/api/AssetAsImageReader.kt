/*
 * Function object that builds an OffersQuery.AsImage from a ResponseReader by delegating to
 * AsImage's companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AssetAsImageReader : Function1<ResponseReader, OffersQuery.AsImage> {
  override fun invoke(reader: ResponseReader): OffersQuery.AsImage = OffersQuery.AsImage.invoke(reader)
}
