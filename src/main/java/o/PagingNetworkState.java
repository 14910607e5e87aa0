/*
 * A paging load status paired with an optional message. SUCCESS, SUCCESS_INITIAL, RUNNING and
 * RUNNING_INITIAL are shared instances with a null message. Factory builds a new FAILED or
 * FAILED_INITIAL instance with the caller's message on every call. equals, hashCode and toString
 * use only status and msg. columnState is a separate mutable field, so setting it on a shared
 * instance is seen by every holder of that instance.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import com.giphy.sdk.ui.pagination.Status;

public final class PagingNetworkState {
    public static final Factory FACTORY;
    /**
     * Not part of equality or hashing; two states with different columnState values still compare
     * equal.
     */
    private Block<KotlinUnit> columnState;
    private final String msg;
    private static final PagingNetworkState RUNNING;
    private static final PagingNetworkState RUNNING_INITIAL;
    private static final PagingNetworkState SUCCESS;
    private static final PagingNetworkState SUCCESS_INITIAL;
    private final Status status;

    static {
        FACTORY = new Factory((byte)0);
        // Mask 2 forces the message to null, so each shared instance carries only its status.
        SUCCESS = new PagingNetworkState(Status.SUCCESS, null, 2);
        SUCCESS_INITIAL = new PagingNetworkState(Status.SUCCESS_INITIAL, null, 2);
        RUNNING = new PagingNetworkState(Status.RUNNING, null, 2);
        RUNNING_INITIAL = new PagingNetworkState(Status.RUNNING_INITIAL, null, 2);
    }

    private PagingNetworkState(Status status, String msg) {
        super();
        this.status = status;
        this.msg = msg;
    }

    /**
     * The byte argument is ignored; it only selects this public overload, which keeps the message
     * as given.
     */
    public PagingNetworkState(Status status, String msg, byte b) {
        this(status, msg);
    }

    public static final PagingNetworkState getSuccess() {
        return PagingNetworkState.SUCCESS;
    }

    public static final PagingNetworkState getRunning() {
        return PagingNetworkState.RUNNING;
    }

    public static final PagingNetworkState getSuccessInitial() {
        return PagingNetworkState.SUCCESS_INITIAL;
    }

    public static final PagingNetworkState getRunningInitial() {
        return PagingNetworkState.RUNNING_INITIAL;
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
        // The identity check is a shortcut. A null argument fails instanceof and returns false.
        if(this != other) {
            if(other instanceof PagingNetworkState) {
                if(!Intrinsics.areEqual(this.status, ((PagingNetworkState)other).status)) {
                    return false;
                }
                if(!Intrinsics.areEqual(this.msg, ((PagingNetworkState)other).msg)) {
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
        // Combines the two hashes with multiplier 31, treating null as 0. For example, a status
        // hash h with a null message gives h × 31.
        return statusHash * 0x1F + msgHash;
    }

    @Override
    public String toString() {
        return "NetworkState(status=" + this.status + ", msg=" + this.msg + ")";
    }

    // Bit 2 of the mask replaces the message with null.
    PagingNetworkState(Status status, String msg, int mask) {
        this(status, (mask & 2) != 0 ? null : msg);
    }

    public static final class Factory {
        /**
         * Factory holds no state, and all its methods are static, so the FACTORY instance is only
         * a handle.
         */
        private Factory() {
        }

        public Factory(byte b) {
            this();
        }

        public static PagingNetworkState getFailed(String msg) {
            // Builds a new object on each call. Two failures with the same message are equal but
            // are not the same instance.
            return new PagingNetworkState(Status.FAILED, msg, ((byte)0));
        }

        public static PagingNetworkState getFailedInitial(String msg) {
            return new PagingNetworkState(Status.FAILED_INITIAL, msg, ((byte)0));
        }

        public static PagingNetworkState getRunning() {
            return PagingNetworkState.getRunning();
        }

        public static PagingNetworkState getRunningInitial() {
            return PagingNetworkState.getRunningInitial();
        }

        public static PagingNetworkState getSuccess() {
            return PagingNetworkState.getSuccess();
        }

        public static PagingNetworkState getSuccessInitial() {
            return PagingNetworkState.getSuccessInitial();
        }
    }

}
