package shared;

/** Answers a request a ContrastListener gets. */
public interface RequestResponder {
}
