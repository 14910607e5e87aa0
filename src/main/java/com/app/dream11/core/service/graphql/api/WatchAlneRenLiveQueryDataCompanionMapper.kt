package com.app.dream11.core.service.graphql.api

import lib.ResponseFieldMapper
import o.ResponseReader

/**
 * Maps a whole response to Data by delegating to Data.invoke.
 */
class WatchAlneRenLiveQueryDataCompanionMapper:ResponseFieldMapper<WatchAlneRenLiveQuery.Data> {
	override fun map(responseReader: ResponseReader): WatchAlneRenLiveQuery.Data = WatchAlneRenLiveQuery.Data.invoke(responseReader)
}
