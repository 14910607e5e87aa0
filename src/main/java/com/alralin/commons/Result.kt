package com.alralin.commons

/**
 * What an SDK screen returns, as JSON in the "result" extra: the data or the error.
 */
data class Result<T>(val data: T?, val error: ErrorResult?)
