package o;

/** Completes a task source once its task ends (o/TaskCompleteListener). */
public interface TaskCompletionHandler {
    void handleCompletion(com.google.android.gms.tasks.TaskCompletionSource source);
}
