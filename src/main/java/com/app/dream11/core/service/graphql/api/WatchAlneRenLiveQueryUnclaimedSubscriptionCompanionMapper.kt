/*
 * ResponseFieldMapper for UnclaimedSubscription; map passes the reader to UnclaimedSubscription's
 * companion invoke, which reads the fields and constructs the whole object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class WatchAlneRenLiveQueryUnclaimedSubscriptionCompanionMapper:ResponseFieldMapper<WatchAlneRenLiveQuery.UnclaimedSubscription> {
	override fun map(responseReader: ResponseReader): WatchAlneRenLiveQuery.UnclaimedSubscription =
			WatchAlneRenLiveQuery.UnclaimedSubscription.invoke(responseReader)
}
