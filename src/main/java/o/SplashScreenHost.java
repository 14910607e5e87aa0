/*
 * Combines the ViewProvider and IconDisplay contracts into one type without adding members.
 */
package o;

public interface SplashScreenHost extends ViewProvider, IconDisplay {
}
