/*
 * Final BinderHolderBase whose only addition is a public no-argument constructor.
 */
package internal;

public final class BinderHolder extends BinderHolderBase {
    public BinderHolder() {
    }
}
