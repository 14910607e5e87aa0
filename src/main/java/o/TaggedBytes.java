/*
 * Pairs a byte array with an integer id and compares by id and array contents; arrays are copied
 * on the way in and out, so callers cannot change the stored bytes.
 */
package o;
import org.bouncycastle.util.Arrays;

public class TaggedBytes
{
    private byte[] data;
    private int id;

    public TaggedBytes(byte[] data, int id)
    {
        this(data, id, (byte)0);
    }

    public TaggedBytes(byte[] data, int id, byte adj)
    {
        this.data = Arrays.clone(data);
        this.id = id;
    }

    public boolean equals(Object other)
    {
        if (!(other instanceof TaggedBytes))
        {
            return false;
        }
        TaggedBytes b = (TaggedBytes)other;
        if (b.id != id)
        {
            return false;
        }
        return Arrays.areEqual(data, b.data);
    }

    public int hashCode()
    {
        // Combines id and content hash so that instances equal by id and bytes hash alike.
        return id ^ Arrays.hashCode(data);
    }

    public byte[] getData()
    {
        return Arrays.clone(data);
    }

    public int getId()
    {
        return id;
    }
}
