/*
 * Completes a token task from stored-entry updates: the first registered entry that the predicate
 * rejects becomes the TokenResult.
 */
package fonts;

import com.google.android.gms.tasks.TaskCompletionSource;

class ResultListener implements EntryStateListener {
  private final EntryPredicate predicate;

  private final TaskCompletionSource<TokenResult> taskSource;

  public ResultListener(EntryPredicate predicate,
      TaskCompletionSource<TokenResult> taskSource) {
    this.predicate = predicate;
    this.taskSource = taskSource;
  }

  @Override
  public boolean onEntryUpdate(PersistedEntry response) {
    // The result is set only when the entry is registered and the predicate returns false.
    if (response.isRegistered() && !predicate.test(response)) {
      taskSource.setResult(TokenResult.builder()
              .setToken(response.getToken())
              .setExpiresIn(response.getExpiresIn())
              .setCreatedAt(response.getCreatedAt())
              .build());
      // Returning true tells the caller this listener has finished.
      return true;
    }
    return false;
  }

  @Override
  public boolean onFailure(Exception exception) {
    // trySetException does not throw if the task is already complete.
    taskSource.trySetException(exception);
    return true;
  }
}
