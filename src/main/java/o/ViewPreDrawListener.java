/*
 * Declares no members of its own and only extends ViewProvider.
 */
package o;

public interface ViewPreDrawListener extends ViewProvider {
}
