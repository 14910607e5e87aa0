package com.app.dream11.model

/**
 * Response body of GET /timestamp (HttpInterface).
 */
class ServerTimeResponse
