package o;

public final class SectionId {
    private final int value;

    public SectionId(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SectionId)) {
            return false;
        }
        SectionId sectionId = (SectionId) obj;
        if (this.value == sectionId.value) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // The hash is the value itself, so equal ids hash alike; SectionId(5) hashes to 5.
        return this.value;
    }

    public java.lang.String toString() {
        return "_Section_I_D_Int__(value=" + this.value + ')';
    }
}
