/*
 * ComponentProvider that also reports a target Class of any type.
 */
package o;

public interface TargetClassProvider extends ComponentProvider {
    Class<?> getTargetClass();
}
