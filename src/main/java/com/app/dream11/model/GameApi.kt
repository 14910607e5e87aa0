package com.app.dream11.model

/**
 * Request body of POST /games (HttpInterface).
 */
class GameApi
