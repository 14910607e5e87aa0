package o;

public interface ExifUid
{
    /**
     * Fixed object identifier shared as a constant by every implementing type.
     */
    public static final ObjectIdentifier UID = new ObjectIdentifier("1.2.250.1.223.101.256.1");
}
