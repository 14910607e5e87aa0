/*
 * Public ResponseFieldMapper for the query's Data that passes the reader straight to Data's
 * companion invoke, as WatchAlneRenLiveQueryDataCompanionMapper does.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class WatchAlneRenLiveQueryResponseFieldMapper : ResponseFieldMapper<WatchAlneRenLiveQuery.Data> {
  override fun map(responseReader: ResponseReader): WatchAlneRenLiveQuery.Data = WatchAlneRenLiveQuery.Data.invoke(responseReader)
}
