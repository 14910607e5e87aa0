/*
 * Pairs begin and end operations, each with a no-argument overload and an overload taking a
 * CallbackAndContract.
 */
package o;

public interface DispatchOperation {
    void begin();

    void begin(ActivityResultRegistry$CallbackAndContract activityResultRegistry$CallbackAndContract);

    void end();

    void end(ActivityResultRegistry$CallbackAndContract activityResultRegistry$CallbackAndContract);
}
