package common;

/** What common.TaskFailureListener hands a failed task to. */
public interface TaskFailureHandler {
    void handleFailure();
}
