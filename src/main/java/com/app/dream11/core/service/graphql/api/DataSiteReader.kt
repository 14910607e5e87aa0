/*
 * Function object that reads a Site from a response object reader, delegating to the Site
 * companion invoke operator.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataSiteReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Site> {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Site =
      ShmeUpcomingMatchesQuery.Site.invoke(reader)
}
