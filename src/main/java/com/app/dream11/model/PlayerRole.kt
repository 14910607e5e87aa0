package com.app.dream11.model

/** A role a player holds in a team (captain, vice-captain), by its short name ("C", "VC"). */
data class PlayerRole(val shortName: String)
