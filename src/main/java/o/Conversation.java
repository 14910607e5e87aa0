package o;

/** The conversation that an o.GroupConversationState belongs to. */
public interface Conversation {
}
