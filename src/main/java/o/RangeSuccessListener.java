/*
 * Forwards a task's success to TaskHandlers.handleRangeSuccess with the stored range, ignoring the
 * task's result value.
 */
package o;

import com.google.android.gms.tasks.OnSuccessListener;

public final class RangeSuccessListener implements OnSuccessListener {
    public final FloatRange range;

    public RangeSuccessListener(FloatRange range) {
        this.range = range;
    }

    @Override
    public final void onSuccess(Object result) {
        TaskHandlers.handleRangeSuccess(this.range);
    }
}
