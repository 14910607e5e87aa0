/*
 * Subtype of ViewProvider that declares no members of its own.
 */
package o;

public interface WindowProvider extends ViewProvider {
}
