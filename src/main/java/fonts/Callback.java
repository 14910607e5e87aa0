/*
 * Single-method callback that receives a result of the declared state type.
 */
package fonts;

public interface Callback<StateT> {
    void onResult(StateT state);
}
