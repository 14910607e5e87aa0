package o;

/**
 * Byte content tagged with an id; equality covers both.
 */
public class TaggedBytes
{
    private byte[] data;
    private int id;

    public TaggedBytes(byte[] data, int id)
    {
        this(data, id, (byte)0);
    }

    /**
     * Stores the result of ByteArrays.copyOf rather than the caller's array.
     */
    public TaggedBytes(byte[] data, int id, byte adj)
    {
        this.data = ByteArrays.copyOf(data);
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
        // Same id, then compared by byte content, not by array identity.
        return ByteArrays.areEqual(data, b.data);
    }

    public int hashCode()
    {
        // Built from the id and content hash, so equal objects hash alike.
        return id ^ ByteArrays.hashOf(data);
    }

    public byte[] getData()
    {
        return ByteArrays.copyOf(data);
    }

    public int getId()
    {
        return id;
    }
}
