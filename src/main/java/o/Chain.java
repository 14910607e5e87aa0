package o;

/** Takes the user-log lines screens write about themselves (the application implements it). */
public interface Chain {
    void log(String line);
}
