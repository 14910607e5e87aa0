package internal;

import java.util.ArrayList;
import java.util.List;

/** The actions waiting to run, one list for the process; internal.PendingActionsCleaner clears it. */
public final class PendingActions {
    private static final PendingActions INSTANCE = new PendingActions();
    private final List<Runnable> actions = new ArrayList<>();

    private PendingActions() {
    }

    public static PendingActions getInstance() {
        return INSTANCE;
    }

    public synchronized void clear() {
        this.actions.clear();
    }
}
