/*
 * Function object that builds an OffersQuery.AsGIF from a ResponseReader by delegating to AsGIF's
 * companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AssetAsGifReader : Function1<ResponseReader, OffersQuery.AsGIF> {
  override fun invoke(reader: ResponseReader): OffersQuery.AsGIF = OffersQuery.AsGIF.invoke(reader)
}
