/*
 * TypedHandler specialised to HandlerScope, adding no members of its own.
 */
package o;
import app.TypedHandler;

public interface ShortcutListener<T> extends TypedHandler<T, HandlerScope> {
}
