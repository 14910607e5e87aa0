/*
 * Single-method source of a Task that yields a String.
 */
package internal;

import com.google.android.gms.tasks.Task;

public interface TaskSource {
    Task<String> fetchValue();
}
