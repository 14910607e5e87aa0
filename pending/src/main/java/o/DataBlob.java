/*
 * Holds a key paired with a byte string and converts between that pair and a two-element sequence
 * value. The public constructor wraps raw bytes as a DER octet value. of() returns an existing
 * instance as is, parses any other non-null input as a sequence, and returns null for null.
 * toPrimitive() rebuilds the two-element encoding in key, value order.
 */
package o;

import java.util.Enumeration;

public class DataBlob extends EncodableObject
{

    private BlobKey key;
    private OctetValue value;

    public DataBlob(BlobKey blobKey, byte abyte0[])
    {
        key = blobKey;
        value = new DerOctetValue(abyte0);
    }

    private DataBlob(SequenceValue sequence)
    {
        // Reads the key first and the octets second, matching the order toPrimitive writes them; a
        // sequence with fewer than two elements makes nextElement throw NoSuchElementException.
        Enumeration enumeration = sequence.getObjects();
        key = BlobKey.getInstance(enumeration.nextElement());
        value = OctetValue.getInstance(enumeration.nextElement());
    }

    public static DataBlob of(Object obj)
    {
        if(obj instanceof DataBlob)
        {
            return (DataBlob)obj;
        }
        if(obj != null)
        {
            return new DataBlob(SequenceValue.getInstance(obj));
        } else
        {
            return null;
        }
    }

    @Override
    public PrimitiveValue toPrimitive()
    {
        EncodableVector vector = new EncodableVector(2);
        vector.add(key);
        vector.add(value);
        return new ExifMetadata(vector);
    }

    public BlobKey getKey()
    {
        return key;
    }

    public byte[] getBytes()
    {
        return value.getOctets();
    }
}
