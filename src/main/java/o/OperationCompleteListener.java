package o;

/**
 * A listener told when an operation ends (o/getBody, o/getTo implement it; written from them: they name only
 * operationComplete, with the finished operation).
 */
public interface OperationCompleteListener {
    void operationComplete(CompletedOperation operation) throws Exception;
}
