package com.app.dream11.model

/**
 * Response body of GET /init/v3 (HttpInterface).
 */
class AppInit
