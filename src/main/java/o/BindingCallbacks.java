package o;

/** Base of o.ChatBindingCallbacks; it adds no members of its own. */
public interface BindingCallbacks {
}
