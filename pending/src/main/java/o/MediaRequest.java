/*
 * Interface for a request object that exposes its Context, a data object and a prepareFromSearch
 * value, and that takes an InteractiveRequestRecord through setRecord.
 */
package o;

import android.content.Context;

import com.amazon.identity.auth.device.interactive.InteractiveRequestRecord;

public interface MediaRequest {
    Context getContext();

    Object getData();

    prepareFromSearch getPreparer();

    void setRecord(InteractiveRequestRecord interactiveRequestRecord);
}
