package o;

/** Operation that a TransitionStyle holds (o/TransitionStyle). */
public interface Operation {
}
