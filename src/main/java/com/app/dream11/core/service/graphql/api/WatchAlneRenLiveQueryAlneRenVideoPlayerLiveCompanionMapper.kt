package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field mapper that builds AlneRenVideoPlayerLive from the reader through its companion invoke.
 */
class WatchAlneRenLiveQueryAlneRenVideoPlayerLiveCompanionMapper:ResponseFieldMapper<WatchAlneRenLiveQuery.AlneRenVideoPlayerLive> {
	override fun map(responseReader: ResponseReader): WatchAlneRenLiveQuery.AlneRenVideoPlayerLive =
			WatchAlneRenLiveQuery.AlneRenVideoPlayerLive.invoke(responseReader)
}
