package o;

/** The finished operation a WindowInsetsAnimationCompat$Callback is given (o/getBody, o/getTo read no member of it). */
public interface setFraction {
}
