package com.app.dream11.model

/**
 * Response body of GET /apicacheconfiguration (HttpInterface): the global category version and the key it is kept
 * under, and each API category with its version (o.CacheManager reads them).
 */
class APICategoryResponse(
    val globalCategoryVersionKey: String = "",
    val globalCategoryVersion: String = "",
    @get:JvmName("getAPICategoryList")
    val apiCategoryList: List<APICategory> = emptyList()
)

/** One API category of the cache configuration and its version. */
class APICategory(
    val category: String = "",
    val categoryVersion: String = ""
)
