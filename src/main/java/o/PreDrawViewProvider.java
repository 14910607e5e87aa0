/*
 * A marker interface that adds no members to ViewProvider.
 */
package o;

public interface PreDrawViewProvider
extends ViewProvider {
}
