/*
 * Forwards flow requests to a FlowService and listener changes to a ListenerRegistry. Completion
 * and info requests both send the app's own package name. Listener registration and removal run
 * under this object's lock. Starting a flow wraps the Activity in an ActivityIntentStarter and
 * hands it to expandIfPossible. That method marks the FlowInfo started before it sends the pending
 * intent chosen for the given options.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

final class BubbleController implements FlowManager {
    private final Context context;
    private final ListenerRegistry contentIntent;
    private final FlowService flowService;

    BubbleController(FlowService bubbleHostRequest, ListenerRegistry bubbleStore, Context context) {
        this.flowService = bubbleHostRequest;
        this.contentIntent = bubbleStore;
        this.context = context;
        new Handler(Looper.getMainLooper());
    }

    @Override
    public final Task<Void> completeFlow() {
        return this.flowService.completeFlow(this.context.getPackageName());
    }

    @Override
    public final synchronized void registerListener(StateListener bubble) {
        this.contentIntent.register(bubble);
    }

    @Override
    public final synchronized void unregisterListener(StateListener bubble) {
        this.contentIntent.unregister(bubble);
    }

    @Override
    public final boolean startFlowForResult(FlowInfo bubbleSelection, int bubbleLocation, Activity activity, int flags) throws IntentSender.SendIntentException {
        FlowOptions bubbleLocation2 = FlowOptions.of(bubbleLocation);
        // A null Activity yields false before any check on the FlowInfo is made, so nothing is
        // marked started.
        if (activity == null) {
            return false;
        }
        return expandIfPossible(bubbleSelection, new ActivityIntentStarter(activity), bubbleLocation2, flags);
    }

    @Override
    public final Task<FlowInfo> getFlowInfo() {
        return this.flowService.requestFlowInfo(this.context.getPackageName());
    }

    // Starts the flow's intent only when it is allowed for these options and has not been started yet.
    public static boolean expandIfPossible(FlowInfo bubble, IntentStarter expander, FlowOptions location, int flags) throws IntentSender.SendIntentException {
        // Any null argument, options the info does not allow, or an info already started all
        // return false without side effects.
        if (bubble == null || expander == null || location == null || !bubble.isAllowed(location) || bubble.isStarted()) {
            return false;
        }
        // Marking happens before the send, so if startIntentSenderForResult throws
        // SendIntentException the info still counts as started and the exception reaches the
        // caller.
        bubble.markStarted();
        // The intent sender comes from the pending intent for the same options that passed
        // isAllowed; the caller's flags go in the second slot and every other argument is null or
        // zero.
        expander.startIntentSenderForResult(bubble.getPendingIntent(location).getIntentSender(), flags, null, 0, 0, 0, null);
        return true;
    }
}
