/*
 * Wraps a long sender identifier and compares, hashes and prints by that value alone.
 */
package o;

public final class SenderId {
    private final long value;

    public SenderId(long value) {
        this.value = value;
    }

    public final long getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SenderId)) {
            return false;
        }
        return this.value == ((SenderId) obj).value;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high 32 bits into the low ones by XOR, so 1L and 1L<<32 both
        // hash to 1 while equals still tells them apart.
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("_Sender_Id_Long_(value=");
        sb.append(this.value);
        sb.append(')');
        return sb.toString();
    }
}
