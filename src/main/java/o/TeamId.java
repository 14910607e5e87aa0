/*
 * Wraps an int team id in a value type whose equality and hash depend on that int alone; the
 * private field has no setter, so the constructor's number stays for the object's life.
 */
package o;

public final class TeamId {
    private int value;

    public TeamId(int value) {
        this.value = value;
    }

    public final int value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TeamId)) {
            return false;
        }
        return this.value == ((TeamId) obj).value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "_T_P_Team_Id_Int___(value=" + this.value + ')';
    }
}
