/*
 * Wraps one object reference in a final field.
 */
package o;

final class ObjectHolder {
    public final Object target;

    public ObjectHolder(Object target) {
        this.target = target;
    }
}
