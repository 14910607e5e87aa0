/*
 * ResponseFieldMapper for WatchNowPayLater; map passes the reader to WatchNowPayLater's companion
 * invoke, which reads the fields and constructs the whole object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class WatchAlneRenLiveQueryWatchNowPayLaterCompanionMapper:ResponseFieldMapper<WatchAlneRenLiveQuery.WatchNowPayLater> {
	override fun map(responseReader: ResponseReader): WatchAlneRenLiveQuery.WatchNowPayLater =
			WatchAlneRenLiveQuery.WatchNowPayLater.invoke(responseReader)
}
