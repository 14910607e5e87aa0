/*
 * Abstract generic subclass of RemoteInput$Api28Impl that adds no members and keeps the type
 * parameter V.
 */
package o;

abstract class stopForeground<V> extends RemoteInput$Api28Impl<V> {
}
