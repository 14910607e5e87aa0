package com.app.dream11.chat.models

/** Where a long-pressed message's reaction overlay shows (its bindings, which read it, wait). */
class ReactionViewPositionData
