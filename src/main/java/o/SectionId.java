/*
 * Value wrapper around an int section identifier, with equality, hashing and string form based
 * only on that int.
 */
package o;

public final class SectionId
{

    private final int value;

    public SectionId(int value)
    {
        this.value = value;
    }

    public final int getValue(){
        return value;
    }

    @Override
    public boolean equals(Object o1) {
        if (this == o1) {
            return true;
        }
        if (!(o1 instanceof SectionId)) {
            return false;
        }
        return value == ((SectionId) o1).value;
    }

    @Override
    public int hashCode() {
        // The int itself is the hash, so equal ids hash equally; for example, new SectionId(7)
        // hashes to 7.
        return value;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("_Section_Id_Int_(value=");
        sb.append(value);
        sb.append(')');
        return sb.toString();
    }
}
