/*
 * ResponseFieldMapper for Match; map passes the reader to Match's companion invoke, which reads
 * the fields and constructs the object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class WatchAlneRenLiveQueryMatchCompanionMapper:ResponseFieldMapper<WatchAlneRenLiveQuery.Match> {
	override fun map(responseReader: ResponseReader): WatchAlneRenLiveQuery.Match =
			WatchAlneRenLiveQuery.Match.invoke(responseReader)
}
