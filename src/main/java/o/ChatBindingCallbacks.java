/*
 * Declares no members of its own; implementers take on BindingCallbacks unchanged.
 */
package o;

public interface ChatBindingCallbacks extends BindingCallbacks {
}
