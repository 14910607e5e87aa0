package o;

/** Supertype of SplashScreenView (o/SplashScreenView); adds no members. */
public interface SplashScreenBase {
}
