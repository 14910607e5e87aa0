/*
 * Looks up the navigation target for a navigator name, returning the result asynchronously.
 */
package app;

public interface NavigationLookup {
    AsyncResult<NavigationTarget> find(String navigatorName);
}
