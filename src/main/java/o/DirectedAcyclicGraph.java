package o;
import kotlin.jvm.internal.Intrinsics;

import com.giphy.sdk.ui.pagination.Status;

/**
 * Paging load state: a status plus an optional message. columnState is mutable and left out of
 * equals and hashCode, so states differing only there compare equal.
 */
public final class DirectedAcyclicGraph {
    public static final Factory FACTORY;
    private Block<KotlinUnit> columnState;
    private final String msg;
    private static final DirectedAcyclicGraph RUNNING;
    private static final DirectedAcyclicGraph RUNNING_INITIAL;
    private static final DirectedAcyclicGraph SUCCESS;
    private static final DirectedAcyclicGraph SUCCESS_INITIAL;
    private final Status status;

    static {
        // The four shared constants are built with mask 2, so their message is always null; only
        // the failed states from Factory carry one.
        FACTORY = new Factory((byte)0);
        SUCCESS = new DirectedAcyclicGraph(Status.SUCCESS, null, 2);
        SUCCESS_INITIAL = new DirectedAcyclicGraph(Status.SUCCESS_INITIAL, null, 2);
        RUNNING = new DirectedAcyclicGraph(Status.RUNNING, null, 2);
        RUNNING_INITIAL = new DirectedAcyclicGraph(Status.RUNNING_INITIAL, null, 2);
    }

    private DirectedAcyclicGraph(Status status, String msg) {
        super();
        this.status = status;
        this.msg = msg;
    }

    /**
     * The byte parameter only selects this overload; its value is never read.
     */
    public DirectedAcyclicGraph(Status status, String msg, byte b) {
        this(status, msg);
    }

    public static final DirectedAcyclicGraph getSuccess() {
        return DirectedAcyclicGraph.SUCCESS;
    }

    public static final DirectedAcyclicGraph getRunning() {
        return DirectedAcyclicGraph.RUNNING;
    }

    public static final DirectedAcyclicGraph getSuccessInitial() {
        return DirectedAcyclicGraph.SUCCESS_INITIAL;
    }

    public static final DirectedAcyclicGraph getRunningInitial() {
        return DirectedAcyclicGraph.RUNNING_INITIAL;
    }

    public final Status getStatus() {
        return this.status;
    }

    public final String getMessage() {
        return this.msg;
    }

    public final Block<KotlinUnit> getColumnState() {
        return this.columnState;
    }

    public final void setColumnState(Block<KotlinUnit> column) {
        this.columnState = column;
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof DirectedAcyclicGraph) {
                if(!Intrinsics.areEqual(this.status, ((DirectedAcyclicGraph)other).status)) {
                    return false;
                }
                if(!Intrinsics.areEqual(this.msg, ((DirectedAcyclicGraph)other).msg)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int msgHash = 0;
        Status currentStatus = this.status;
        int statusHash = currentStatus == null ? 0 : currentStatus.hashCode();
        String message = this.msg;
        if(message != null) {
            msgHash = message.hashCode();
        }
        // A null status or message contributes 0; with a null message the result is just
        // statusHash * 31.
        return statusHash * 0x1F + msgHash;
    }

    @Override
    public String toString() {
        return "NetworkState(status=" + this.status + ", msg=" + this.msg + ")";
    }

    // Bit 2 of the mask replaces the message with null.
    DirectedAcyclicGraph(Status status, String msg, int mask) {
        this(status, (mask & 2) != 0 ? null : msg);
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(byte b) {
            this();
        }

        /**
         * Failed states are new instances per call because the message varies, while success and
         * running states are shared, so setColumnState on those affects every holder.
         */
        public static DirectedAcyclicGraph getFailed(String msg) {
            return new DirectedAcyclicGraph(Status.FAILED, msg, ((byte)0));
        }

        public static DirectedAcyclicGraph getFailedInitial(String msg) {
            return new DirectedAcyclicGraph(Status.FAILED_INITIAL, msg, ((byte)0));
        }

        public static DirectedAcyclicGraph getRunning() {
            return DirectedAcyclicGraph.getRunning();
        }

        public static DirectedAcyclicGraph getRunningInitial() {
            return DirectedAcyclicGraph.getRunningInitial();
        }

        public static DirectedAcyclicGraph getSuccess() {
            return DirectedAcyclicGraph.getSuccess();
        }

        public static DirectedAcyclicGraph getSuccessInitial() {
            return DirectedAcyclicGraph.getSuccessInitial();
        }
    }

}
