/*
 * Nests a callback interface that receives a coded message as its result.
 */
package shared;

public interface ResultListener {

    interface Callback {
        void onResult(CodedMessage result);
    }
}
