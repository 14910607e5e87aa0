package app;

/** The state of a piece of work as app.ActiveStateCondition reads it: active, its pending and running counts, and its delegate. */
interface WorkState {
    boolean isActive();

    int getPendingCount();

    int getRunningCount();

    boolean hasDelegate();

    Busy getDelegate();

    /** The delegate: busy or not. */
    interface Busy {
        boolean isBusy();
    }
}
