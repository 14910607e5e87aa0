/*
 * Holds one mock store in memory, filled by an asynchronous network fetch and then read by key.
 * fetchMocks enqueues a request, and a successful response's body replaces the store through
 * setStore, while a failure is only logged through the descriptor. find returns null until a store
 * is set, while getEntry and requireStore need one.
 */
package fonts

import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import core.MobitoMockService
import retrofit2.Call as MockCall
import retrofit2.Callback as MockCallback
import retrofit2.Response as MockResponse
import shared.MocksResponse as MockStore

object MockServer {
    @JvmStatic
    private var current: MockStore? = null

    // The descriptor's class is resolved at runtime; the arguments evaluate to constants.
    @JvmStatic
    private val lazyDescriptor = lazy { ClassDescriptor((ClassLookup.load(TextUtils.indexOf("", '0', 0) + 1, (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(), 21 - KeyEvent.keyCodeFromString("")) as Class<*>).canonicalName) }

    @JvmStatic
    fun setStore(store: MockStore?) {
        current = store
    }

    /**
     * The descriptor is built on the first call and reused after that.
     */
    @JvmStatic
    private fun descriptor() = lazyDescriptor.value

    @JvmStatic
    fun getDescriptor() = descriptor()

    /** Fetches mock responses for [deviceId]; only automator and perf builds do this. */
    @JvmStatic
    fun fetchMocks(deviceId: String) {
        // Other builds return before any request, so the current store stays as it is.
        if (!BuildFlags.isAutomatorBuild && !BuildFlags.isPerfBuild) return
        MobitoMockService().getSendbirdMocks(deviceId).enqueue(object : MockCallback<MockStore> {
            override fun onResponse(call: MockCall<MockStore>, response: MockResponse<MockStore>) {
                // An unsuccessful response leaves the previous store in place, but a successful
                // one with a null body clears it.
                if (response.isSuccessful) {
                    setStore(response.body())
                }
            }

            override fun onFailure(call: MockCall<MockStore>, t: Throwable) {
                getDescriptor().log("Sendbird mock response fetching failed")
            }
        })
    }

    /**
     * Throws NullPointerException if setStore has not given a non-null store.
     */
    @JvmStatic
    fun getEntry(key: String): Any? = current!!.getEntry(key)

    @JvmStatic
    fun find(key: String): MockStore? = current?.getStore(key)

    @JvmStatic
    fun requireStore(key: String): MockStore = current!!.getStore(key)
}
