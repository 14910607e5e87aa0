/*
 * Marker interface extending ViewProvider with no members of its own.
 */
package o;

public interface HasBackground extends ViewProvider {

}
