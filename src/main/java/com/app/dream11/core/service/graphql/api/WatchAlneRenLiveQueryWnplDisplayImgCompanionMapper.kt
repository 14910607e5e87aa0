/*
 * ResponseFieldMapper for WnplDisplayImg; map passes the reader to WnplDisplayImg's companion
 * invoke, which reads the fields and constructs the object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class WatchAlneRenLiveQueryWnplDisplayImgCompanionMapper:ResponseFieldMapper<WatchAlneRenLiveQuery.WnplDisplayImg> {
	override fun map(responseReader: ResponseReader): WatchAlneRenLiveQuery.WnplDisplayImg =
			WatchAlneRenLiveQuery.WnplDisplayImg.invoke(responseReader)
}
