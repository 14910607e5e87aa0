package o;

/** Supertype of SplashScreenHost (o/SplashScreenHost); adds no members. */
public interface IconDisplay {
}
