package o;

/** Completes a task source once its task ends (o/PendingIntentCompleteListener). */
public interface PendingIntentReader {
    void complete(com.google.android.gms.tasks.TaskCompletionSource source);
}
