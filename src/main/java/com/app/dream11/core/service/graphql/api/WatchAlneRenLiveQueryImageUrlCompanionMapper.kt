/*
 * ResponseFieldMapper for ImageUrl; map passes the reader to ImageUrl's companion invoke, which
 * reads the fields and constructs the object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class WatchAlneRenLiveQueryImageUrlCompanionMapper:ResponseFieldMapper<WatchAlneRenLiveQuery.ImageUrl> {
	override fun map(responseReader: ResponseReader): WatchAlneRenLiveQuery.ImageUrl =
			WatchAlneRenLiveQuery.ImageUrl.invoke(responseReader)
}
