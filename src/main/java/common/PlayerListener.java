package common;

/**
 * Receives the events of a player view (set with PlayerView.setListener or addListener).
 */
public interface PlayerListener {
}
