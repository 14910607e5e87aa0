/*
 * Callbacks for a token entry reaching a state or failing, each returning a boolean.
 */
package app;

interface TokenStateListener {
    boolean onStateReached(final TokenEntry entry);
    
    boolean onException(final Exception exception);
}
