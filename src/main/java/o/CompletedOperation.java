package o;

/** The finished operation an OperationCompleteListener is given (o/getBody, o/getTo read no member of it). */
public interface CompletedOperation {
}
