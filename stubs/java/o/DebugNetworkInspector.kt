// Stand-in for the debug builds' network inspector that o.ApiClientConfig adds as a network interceptor when its last
// setting is on (the tool is named in no file and no debug tool is served): it passes every request on unchanged.
package o

import okhttp3.Interceptor

object DebugNetworkInspector {
    @JvmStatic
    fun create(): Interceptor = Interceptor { chain -> chain.proceed(chain.request()) }
}
