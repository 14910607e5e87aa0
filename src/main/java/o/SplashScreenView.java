/*
 * Marker type that adds nothing to SplashScreenBase.
 */
package o;

public interface SplashScreenView extends SplashScreenBase {}
