package com.app.dream11.chat

/**
 * The chat reactions: key to icon, in the order the reaction bar shows them. No reaction set is
 * in the project yet, so the list is empty.
 */
fun getChatReactionMap(): Map<String, Int> = linkedMapOf()

/** The same map under the name the reaction view models read. */
@get:JvmName("chatReactionMap")
val chatReactionMap: Map<String, Int> get() = getChatReactionMap()
