package o;

/** Input that a SubmitArea reads (o/SubmitArea). */
public interface MediaInput {
}
