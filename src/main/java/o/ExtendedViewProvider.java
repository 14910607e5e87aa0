package o;

/**
 * Adds no members to ViewProvider, and serves only as a distinct type.
 */
public interface ExtendedViewProvider extends ViewProvider {
}
