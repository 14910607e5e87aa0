package com.app.dream11.model

/**
 * Response body of one game of GET /games (HttpInterface); wlsSlug names the game in the React
 * screens' routes (for example "cricket").
 */
class GameConfig(val wlsSlug: String?)
