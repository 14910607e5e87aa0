/*
 * Abstract holder of a Class whose final equals and hashCode fix equality to object identity for
 * every subclass.
 */
package o;

abstract class parseDateTime {
    final Class type;

    parseDateTime(Class cls) {
        this.type = cls;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return this == obj;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return super.hashCode();
    }
}
