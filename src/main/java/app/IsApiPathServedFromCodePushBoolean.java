/*
 * Wraps a boolean that has neither a constructor argument nor an initializer, so it starts false,
 * Java's default. equals and hashCode compare and hash that flag, and toString labels it.
 */
package app;

public final class IsApiPathServedFromCodePushBoolean {
    private boolean value;

    public final boolean getValue() {
        return this.value;
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof IsApiPathServedFromCodePushBoolean)) {
                return false;
            }
            object = (IsApiPathServedFromCodePushBoolean)object;
            if (this.value != ((IsApiPathServedFromCodePushBoolean)object).value) {
                return false;
            }
        }
        return true;
    }

    /**
     * With the default false, hash drops from 1 to 0; a true value would keep 1.
     */
    public int hashCode() {
        boolean flag = this.value;
        int n = 1;
        int hash = n;
        if (flag == false) {
            hash = flag ? 1 : 0;
        }
        return hash;
    }

    public String toString() {
        return "_Is_Api_Path_Served_From_Code_Push_Boolean______(value=" + this.value + ')';
    }
}
