package o

import com.dream.sports.pluggermodule.network.RequestType

/** One plugin request: its type, query, headers and body; [url], when given, replaces the type's address. */
class ApiRequest(
    val type: RequestType,
    val query: Map<String, String>?,
    val headers: Map<String, String>,
    val url: String?,
    val body: Any?
)
