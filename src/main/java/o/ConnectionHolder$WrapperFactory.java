/*
 * Callback interface with three no-argument hooks for bind, unbind and destroy.
 */
package o;

public interface ConnectionHolder$WrapperFactory {
    void onBind();

    void onUnbind();

    void onDestroy();
}
