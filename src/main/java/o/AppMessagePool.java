/*
 * Routes pool messages through one shared instance, keyed by message type. post first clears
 * signup-data state for each class listed in EVENT_CLASSES under the message's type. It then
 * delivers the message to every listener subscribed to that type. subscribe and post share
 * SUBSCRIBERS and both take its monitor: subscribe creates a type's list on first use and appends
 * to it, while post snapshots the list under the lock and calls listeners outside it, so a
 * listener added during delivery misses the current message.
 */
package o;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.messagepool.NotifyType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AppMessagePool implements MessagePool<PoolMessage> {

    /**
     * Sole instance, built in the static initializer; the private constructor prevents any other.
     */
    public static final AppMessagePool INSTANCE;
    // Classes handed to the signup data whenever a message of the given type is posted.
    private static final Map<NotifyType, List<Class<? extends AppStateManager>>> EVENT_CLASSES = MapsKt.mapOf(

            TuplesKt.to(NotifyType.LOG_OUT, CollectionsKt.listOf(SocialManager.class)),
            TuplesKt.to(NotifyType.UPDATE_FOLLOW_STATUS, CollectionsKt.listOf(SocialManager.class)),
            TuplesKt.to(NotifyType.REACT_CALLBACK, Collections.singletonList(ReactCallbackManager.class)));


    /**
     * register changes this map only while holding its monitor; post copies a type's list under the
     * lock before calling its subscribers.
     */
    private static final Map<NotifyType, List<MessagePool.Listener>> SUBSCRIBERS = (Map) new EnumMap(NotifyType.class);

    private AppMessagePool() {
    }

    static {
        INSTANCE = new AppMessagePool();
    }

    @Override // o.MessagePool
    public void post(PoolMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // A type with no entry in EVENT_CLASSES yields null here, so no state is cleared for it.
        List<Class<? extends AppStateManager>> eventClasses = EVENT_CLASSES.get(message.getType());
        if (eventClasses != null) {
            Iterator<Class<? extends AppStateManager>> it = eventClasses.iterator();
            while (it.hasNext()) {
                // State is cleared before any listener runs, so a listener that reads signup data
                // for these classes already sees it cleared.
                DreamApplication.getInstance().getSignupData().clearState((Class<?>) it.next());
            }
        }
        // Types that never had a subscriber skip the lock and the copy entirely.
        if (SUBSCRIBERS.containsKey(message.getType())) {
            List<MessagePool.Listener> list;
            synchronized (SUBSCRIBERS) {
                list = SUBSCRIBERS.get(message.getType());
                // The copy lets listeners run without holding the lock and keeps this iteration
                // unaffected by subscribe calls made meanwhile.
                list = list != null ? new ArrayList<>(list) : null;
            }
            if (list != null) {
                // Listeners run on the posting thread, in the order they subscribed.
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    ((MessagePool.Listener) it2.next()).onMessage(message);
                }
            }
        }
    }

    @Override // o.MessagePool
    public void subscribe(NotifyType notifyType, MessagePool.Listener subscriber) {
        Intrinsics.checkNotNullParameter(notifyType, "notifyType");
        Intrinsics.checkNotNullParameter(subscriber, "subscriber");
        synchronized (SUBSCRIBERS) {
            // Reuses the type's existing list or starts an empty one; for an existing list the put
            // just stores the same list again. Duplicates are not filtered, so subscribing one
            // listener twice makes it receive each message twice.
            List subscribers = (SUBSCRIBERS.containsKey(notifyType) && SUBSCRIBERS.get(notifyType) != null) ? SUBSCRIBERS.get(notifyType) : new ArrayList();
            SUBSCRIBERS.put(notifyType, subscribers);
            if (subscribers != null) {
                subscribers.add(subscriber);
            }
        }
    }
}
