package com.app.dream11.model

/**
 * Request body of POST /refreshToken (HttpInterface).
 */
class TokenRequest
