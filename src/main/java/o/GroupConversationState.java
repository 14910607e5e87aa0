/*
 * Holds a name, a conversation and an enabled flag, each exposed only through a getter.
 */
package o;

public class GroupConversationState {
    private String name;
    private Conversation conversation;
    private boolean enabled;

    public final String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Conversation getConversation() {
        return conversation;
    }

}
