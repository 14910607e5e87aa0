/*
 * Function object that builds a Match from a ResponseReader by handing it to Match's companion
 * invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object WatchAlneRenLiveQueryDataCompanionInvokeMatch:(ResponseReader)->WatchAlneRenLiveQuery.Match {
  override fun invoke(reader: ResponseReader): WatchAlneRenLiveQuery.Match =
      WatchAlneRenLiveQuery.Match.invoke(reader)
}
