package com.app.dream11.chat.models

import android.view.MotionEvent

/** Where a long-pressed message's reaction overlay shows: the press and the side of its message (its bindings, which read it, wait). */
class ReactionViewPositionData(val event: MotionEvent, val alignment: ChatReactionAlignment)
