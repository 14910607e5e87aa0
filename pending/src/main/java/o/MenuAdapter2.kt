/*
 * Success callback: runs the static onDataReceived hook first, then binds the query data to the
 * adapter.
 */
package o

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery

internal class MenuAdapter2(private val adapter: MenuAdapter) : (WatchAlneRenLiveQuery.Data) -> Unit {
    override fun invoke(data: WatchAlneRenLiveQuery.Data) {
        MenuAdapter.onDataReceived()
        adapter.bindData(data)
    }
}
