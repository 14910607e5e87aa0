package com.app.dream11.model

/**
 * Response body of one game of GET /games (HttpInterface).
 */
class GameConfig
