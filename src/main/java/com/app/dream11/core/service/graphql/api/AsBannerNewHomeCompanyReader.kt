/*
 * Function object that builds an OffersQuery.Company from a ResponseReader by delegating directly
 * to Company's companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsBannerNewHomeCompanyReader : Function1<ResponseReader, OffersQuery.Company> {
  override fun invoke(reader: ResponseReader): OffersQuery.Company = OffersQuery.Company.invoke(reader)
}
