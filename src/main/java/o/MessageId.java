/*
 * Wraps a long message id with value equality: two instances match when their longs match, and
 * hashCode uses Long.hashCode so equal ids hash alike. toString prints the value in a fixed
 * wrapper format.
 */
package o;

public final class MessageId {
    private final long value;

    public MessageId(long l) {
        this.value = l;
    }

    public final long getValue() {
        return this.value;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MessageId)) {
            return false;
        }
        MessageId other = (MessageId) object;
        if (this.value != other.value) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Long.hashCode(this.value);
    }

    public String toString() {
        return "__Message_Id_Long_(value=" + this.value + ')';
    }
}
