/*
 * Tracks messages of type "DECISION" until a periodic check resolves them. The constructor starts
 * a one-thread scheduler that calls checkPending every intervalSeconds. Each check copies the list
 * under the lock and passes the copy to BaseMessage.checkDecisions. The callback removes and
 * reports decided entries as "yes", and removes and reports undecided non-persistent ones as "no".
 * The static helpers reach the instance held by MessageManager.
 */
package app;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public class PendingDecisionTracker {
    public final ScheduledExecutorService scheduler;
    public final int intervalSeconds;
    /**
     * Guards entries in add, remove and processEntries; checkPending reads the list's size without
     * it.
     */
    public final ReentrantLock lock = new ReentrantLock();

    public List<BaseMessage> entries = new ArrayList<>();

    /**
     * The first check runs intervalSeconds after construction. An interval of zero or less makes
     * scheduleAtFixedRate throw, so construction fails.
     */
    public PendingDecisionTracker(int intervalSeconds) {
        this.intervalSeconds = intervalSeconds;
        scheduler = Executors.newScheduledThreadPool(1);
        DebugLog.log();
        scheduleTask();
    }

    public final void scheduleTask() {
        scheduler.scheduleAtFixedRate(this::checkPending, intervalSeconds,
                intervalSeconds, TimeUnit.SECONDS);
    }
    /**
     * Stops future checks on the tracker held by MessageManager; any failure is printed rather
     * than thrown.
     */
    public static void flush()
    {
        if (MessageManager.getInstance().getDecisionTracker()!=null) {
            try {
                MessageManager.getInstance().getDecisionTracker().shutdown();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Messages with a null type or any other type are ignored, as is the call when no tracker
     * exists.
     */
    public static void onAdDecision(Message adOverlayInfo) {
        if (MessageManager.getInstance().getDecisionTracker()!=null) {
            if ( adOverlayInfo.type!=null) {
                if (adOverlayInfo.type.equals("DECISION")) {
                    MessageManager.getInstance().getDecisionTracker().add(adOverlayInfo);
                }
            }
        }
    }


    /**
     * Entries are deduplicated by id: a second message with an id already held is dropped, so the
     * first copy stays.
     */
    public void add(Message caMSG) {
        lock.lock();
        boolean update = false;
        for( BaseMessage entry : entries) {
            if (entry.id.equals(caMSG.id))
            {
                update = true;
            }
        }
        try {
            if (caMSG.type.equals("DECISION") && !update) {

                DebugLog.log();
                entries.add(caMSG);
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Every exception is caught here because scheduleAtFixedRate suppresses all later runs once a
     * run throws.
     */
    private void checkPending() {
        try {
            int sizePending = entries.size();
            DebugLog.log();
            if (!entries.isEmpty()) {
                processEntries();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void remove(BaseMessage caMSG) {
        lock.lock();
        DebugLog.log();
        try {
            // Returning right after the first removal stops the loop before the iterator can see
            // the changed list and throw ConcurrentModificationException.
            for (BaseMessage entry : entries) {
                if (entry.id.equals(caMSG.id)) {
                    entries.remove(entry);
                    return;
                }
            }
        } finally {
            lock.unlock();
        }
    }
    /**
     * Only the copy is taken under the lock, so add and remove can proceed while checkDecisions
     * works. The callback's remove calls take the lock again.
     */
    public void processEntries() {
        lock.lock();
        List<BaseMessage> entriesToProcess;

        try {
            entriesToProcess = new ArrayList<>(entries);
        } finally {
            lock.unlock();
        }

        BaseMessage.checkDecisions(entriesToProcess, (decisions, noDecisions) -> {
            notifyDecisions(decisions, noDecisions);
        });
    }

    private void notifyDecisions(List<BaseMessage> decisions, List<BaseMessage> noDecisions) {

        // Decided entries are always removed, but "yes" is reported only if the listener wrapper
        // still knows the id.
        for (BaseMessage caMSG : decisions) {
            remove(caMSG);
            Message a = MessageManager.getInstance().getListenerWrapper().messages.get(caMSG.id);
            if (a!=null) EventReporter.report(caMSG.id, null, a.journeyId, "decision", "yes", false);
        }
       for (BaseMessage caMSG : noDecisions) {
            Message a = MessageManager.getInstance().getListenerWrapper().messages.get(caMSG.id);
            // Persistent messages and ids unknown to the listener wrapper stay in the list and are
            // checked again on the next tick.
            if (a!=null && !a.persistent) {
                remove(caMSG);
                EventReporter.report(caMSG.id, null, a.journeyId, "decision", "no", false);

            }
        }

    }

    /**
     * Prevents further scheduled checks; a check already running can still finish.
     */
    public final void shutdown() {
        scheduler.shutdown();
    }
}
