/*
 * A functor/applicative-style interface over `ICustomTabsCallback` values whose left side is
 * itself an `ICustomTabsCallback`. The nested `values` holds static helpers for map, apEval, ap
 * and wrapping a plain value. Each helper that takes arguments first checks every argument through
 * `getVisibleVirtualViews.$values` with its parameter name. It then delegates to the receiver, to
 * the `INotificationSideChannel$Stub$Proxy` helpers or to `asBinder`.
 */
package o;

public interface setDefaultImpl<L> extends Mappable<ICustomTabsCallback<? extends Object, ? extends L>>, INotificationSideChannel$Stub$Proxy<L> {

    final class values {
        public static <L, A, B> ICustomTabsCallback$Default<L, B> values(ICustomTabsCallback<? extends ICustomTabsCallback<Object, ? extends L>, ? extends A> $this$map, getCursorToStringConverter<? super A, ? extends B> f) {
            getVisibleVirtualViews.$values($this$map, "$this$map");
            getVisibleVirtualViews.$values(f, "f");
            // The receiver is cast to `ICustomTabsCallback$Default`, so any other implementation
            // fails here with a ClassCastException.
            return ((ICustomTabsCallback$Default) $this$map).valueOf(f);
        }

        public static <L, A, B> onPostMessage<ICustomTabsCallback<ICustomTabsCallback<Object, L>, B>> $values(ICustomTabsCallback<? extends ICustomTabsCallback<Object, ? extends L>, ? extends A> $this$apEval, onPostMessage<? extends ICustomTabsCallback<? extends ICustomTabsCallback<Object, ? extends L>, ? extends getCursorToStringConverter<? super A, ? extends B>>> ff) {
            getVisibleVirtualViews.$values($this$apEval, "$this$apEval");
            getVisibleVirtualViews.$values(ff, "ff");
            // Lazy and strict ap both delegate to the same-named `values` overload. The static
            // types of `ff` choose which overload applies.
            return INotificationSideChannel$Stub$Proxy.values.values($this$apEval, ff);
        }

        public static <L, A, B> ICustomTabsCallback$Default<L, B> Instrument(ICustomTabsCallback<? extends ICustomTabsCallback<Object, ? extends L>, ? extends A> $this$ap, ICustomTabsCallback<? extends ICustomTabsCallback<Object, ? extends L>, ? extends getCursorToStringConverter<? super A, ? extends B>> ff) {
            getVisibleVirtualViews.$values($this$ap, "$this$ap");
            getVisibleVirtualViews.$values(ff, "ff");
            return INotificationSideChannel$Stub$Proxy.values.values($this$ap, ff);
        }

        public static <L, A> ICustomTabsCallback$Default<L, A> Instrument(A value) {
            // `value` is not checked here, unlike the arguments of the other helpers.
            return asBinder.Instrument(value);
        }
    }
}
