package fonts;

/** The error an ErrorView shows. */
public interface ErrorInfo {
}
