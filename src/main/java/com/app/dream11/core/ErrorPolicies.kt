package com.app.dream11.core

import com.app.dream11.model.DefaultErrorMessage

/**
 * The app's error policies (errorpolicy.json): what to do with an API error, per endpoint, message
 * code and HTTP code range, and the default messages per HTTP code range and action.
 */
class ErrorPolicies(
    val apiErrorPolicies: List<ApiErrorPolicy>? = null,
    val defaultMessages: List<DefaultErrorMessage> = emptyList()
)

/** A policy: the endpoint it applies to ("ALL" for every one), the message code or HTTP codes it matches, its action. */
class ApiErrorPolicy(
    val apiUrl: String? = null,
    val msgCode: String? = null,
    val codeRange: ErrorCodeRange = ErrorCodeRange(),
    val actionEnum: ErrorActionEnum? = null
)

/** An inclusive range of HTTP status codes, e.g. 500 to 599. */
class ErrorCodeRange(val lowerBound: Int = 0, val upperBound: Int = 0)

/** What the app does with an error. */
enum class ErrorActionEnum { SHOW_ERROR_MESSAGE }
