package common

import javax.inject.Inject

/**
 * The chat features' service.
 */
class ChatService @Inject constructor()
