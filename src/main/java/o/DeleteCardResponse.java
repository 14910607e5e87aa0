/*
 * Carries one success flag with value equality, a matching hash and a readable toString; no method
 * here writes the flag, so in the shown code it keeps its default false.
 */
package o;

public final class DeleteCardResponse {
    private boolean success;

    public final boolean getSuccess() {
        return this.success;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DeleteCardResponse)) {
            return false;
        }
        return this.success == ((DeleteCardResponse) object).success;
    }

    /**
     * Yields 1 when success is true and 0 otherwise, so equal objects hash alike.
     */
    public int hashCode() {
        boolean z = this.success;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    public String toString() {
        boolean z = this.success;
        StringBuilder sb = new StringBuilder("DeleteCardResponse(success=");
        sb.append(z);
        sb.append(")");
        return sb.toString();
    }
}
