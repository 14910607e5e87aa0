/*
 * Value type holding a non-null encoding name, created only through of(). Equality, hashing and
 * toString all depend on the name alone.
 */
package o;

public final class Encoding {

    private final String name;

    public static Encoding of(String name) {
        return new Encoding(name);
    }

    public String getName() {
        return name;
    }

    private Encoding(String name) {
        // A null name is rejected here, so equals and hashCode can use the name without a null
        // check.
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Encoding)) return false;

        Encoding that = (Encoding) o;

        return this.name.equals(that.name);
    }

    @Override
    public int hashCode() {
        // The constant XOR the name's hash depends only on the name, which keeps hashCode
        // consistent with equals.
        int result = 1000003;
        result ^= name.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Encoding{"
                + "name=\"" + name + "\""
                + "}";
    }

}
