/*
 * Success continuation for a Play services Task chain. It ignores the result of the previous task
 * and starts store.load with the firstRun flag and load options captured at construction.
 */
package o;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public final class StoreContinuation implements SuccessContinuation {

  public final TaskStore store;
  public final boolean firstRun;
  public final LoadOptions loadOptions;

  public StoreContinuation(TaskStore store, boolean firstRun, LoadOptions loadOptions) {
    this.store = store;
    this.firstRun = firstRun;
    this.loadOptions = loadOptions;
  }

  /**
   * 上一层 chain 返回的 Task 传递的值在这里接收为 result
   */
  @Override
  public final Task then(Object result) throws Exception {
    // As a SuccessContinuation, this runs only after the previous task succeeds; a failure there
    // skips this step and passes down the chain.
    return store.load(firstRun, loadOptions);
  }

}
