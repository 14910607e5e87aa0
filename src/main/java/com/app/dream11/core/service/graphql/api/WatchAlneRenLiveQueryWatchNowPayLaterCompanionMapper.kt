package com.app.dream11.core.service.graphql.api

import lib.ResponseFieldMapper
import o.ResponseReader

/**
 * Field mapper that builds WatchNowPayLater from the reader via invoke.
 */
class WatchAlneRenLiveQueryWatchNowPayLaterCompanionMapper:ResponseFieldMapper<WatchAlneRenLiveQuery.WatchNowPayLater> {
	override fun map(responseReader: ResponseReader): WatchAlneRenLiveQuery.WatchNowPayLater =
			WatchAlneRenLiveQuery.WatchNowPayLater.invoke(responseReader)
}
