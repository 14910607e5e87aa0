package o

/** A chat reaction as the reaction lists show it: its position, texts, key and icon. */
class ReactionItem(val id: Int, val name: String, val description: String, val key: String, val drawable: Int)
