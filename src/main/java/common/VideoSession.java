package common;

/**
 * A playback session object handed to a player view with PlayerView.setVideoSession.
 */
public interface VideoSession {
}
