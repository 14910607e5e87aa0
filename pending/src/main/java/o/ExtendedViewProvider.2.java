package o;

/**
 * Adds no members and only marks a distinct kind of ViewProvider.
 */
public interface ExtendedViewProvider extends ViewProvider {
}
