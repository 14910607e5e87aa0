/*
 * Stores a byte array, passing it through ArrayHelper.copy both on the way in and on the way out;
 * the superclass gets false and the string.
 */
package app;

public class ByteArrayParameters extends ParametersBase {

    private final byte[] data;

    public ByteArrayParameters(byte[] data, String loadOnTransllucent) {
        super(false, loadOnTransllucent);
        this.data = ArrayHelper.copy(data);
    }

    public byte[] getData(){
        return ArrayHelper.copy(data);
    }

}
