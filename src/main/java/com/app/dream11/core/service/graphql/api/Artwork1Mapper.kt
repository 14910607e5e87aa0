/*
 * Lets Apollo build an OffersQuery.Artwork1 from a ResponseReader by handing the reader to that
 * type's companion invoke, adding no parsing of its own.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public object Artwork1Mapper : ResponseFieldMapper<OffersQuery.Artwork1> {
  override fun map(responseReader: ResponseReader): OffersQuery.Artwork1 = OffersQuery.Artwork1.invoke(responseReader)
}
