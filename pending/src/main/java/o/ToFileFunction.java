/*
 * Ignores its argument and returns the value FileConverter.Holder supplies.
 */
package o;

public final class ToFileFunction implements java.util.function.Function {
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return FileConverter.Holder.access$6300();
    }
}
