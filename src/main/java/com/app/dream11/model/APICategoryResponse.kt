package com.app.dream11.model

/**
 * Response body of GET /apicacheconfiguration (HttpInterface).
 */
class APICategoryResponse
