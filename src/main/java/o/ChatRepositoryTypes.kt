package o

// The types o.ChatRepository's calls take and give, written from it: it calls no member of any of them.

/** What a chat repository call is made for. */
interface ChatContext

/** A message o.ChatRepository.sendBatch sends. */
interface ChatMessage

/** What sendBatch gives. */
interface ChatResult

/** The repository's current session. */
interface ChatSession

/** What postMap and submit give. */
interface ChatPayload<out T>

/** What submit sends. */
interface ChatRequest
