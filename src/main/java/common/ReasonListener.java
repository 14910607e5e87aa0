package common;

/** Hears the chat list's reason text (common.ChatListViewModel.getListener, bound with it by common.ChatListBindingImpl). */
public interface ReasonListener {
    void onReason(String reason);
}
