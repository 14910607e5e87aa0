/*
 * ResponseFieldMapper that builds the query's Data from a response reader, leaving all field
 * parsing to Data's companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class WatchAlneRenLiveQueryDataCompanionMapper:ResponseFieldMapper<WatchAlneRenLiveQuery.Data> {
	override fun map(responseReader: ResponseReader): WatchAlneRenLiveQuery.Data = WatchAlneRenLiveQuery.Data.invoke(responseReader)
}
