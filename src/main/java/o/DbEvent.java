/*
 * Holds one stored event with payload, timestamp, type, id and status; the three strings are
 * null-checked at construction, and equality, hashing and the text form all cover the five fields.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class DbEvent {
    private final String eventType;
    /**
     * Not final, but no method here changes it, so hashCode stays stable for a given instance.
     */
    private String id;
    private final String payload;
    private final int status;
    private final long timeStamp;

    public DbEvent(String payload, long timeStamp, String eventType, String id, int status) {
        Intrinsics.checkNotNullParameter(payload, "payload");
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        Intrinsics.checkNotNullParameter(id, "id");
        this.payload = payload;
        this.timeStamp = timeStamp;
        this.eventType = eventType;
        this.id = id;
        this.status = status;
    }

    public final String getPayload() {
        return this.payload;
    }

    public final long getTimeStamp() {
        return this.timeStamp;
    }

    public final String getEventType() {
        return this.eventType;
    }

    public final String getId() {
        return this.id;
    }

    public final int getStatus() {
        return this.status;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DbEvent)) {
            return false;
        }
        DbEvent dbEvent = (DbEvent) obj;
        if (!Intrinsics.areEqual(this.payload, dbEvent.payload)) {
            return false;
        }
        if (this.timeStamp != dbEvent.timeStamp) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventType, dbEvent.eventType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, dbEvent.id)) {
            return false;
        }
        return this.status == dbEvent.status;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination in the order payload, timeStamp, eventType, id,
        // status; Long.hashCode folds the timestamp's two halves together, and status is added
        // without a multiplier.
        return (((((((this.payload.hashCode() * 31) + Long.hashCode(this.timeStamp)) * 31) + this.eventType.hashCode()) * 31) + this.id.hashCode()) * 31) + this.status;
    }

    @Override
    public String toString() {
        // Labels the object DBEvents and the timestamp time_stamp, so this text differs from the
        // class and field names.
        return "DBEvents(payload=" + this.payload + ", time_stamp=" + this.timeStamp + ", eventType=" + this.eventType + ", id=" + this.id + ", status=" + this.status + ')';
    }
}
