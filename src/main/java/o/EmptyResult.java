/*
 * Wraps a single value, which toString prints inside Empty[ and ].
 */
package o;

final class EmptyResult {

    public final Object value;

    public EmptyResult(Object value) {
        super();
        this.value = value;
    }

    @Override
    public String toString() {
        return (("Empty[") + this.value) + ']';
    }
}
