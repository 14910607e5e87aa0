/*
 * Key that pairs a BigInteger value with a KeyInfo and passes true and the info to BaseKey;
 * equality and hash combine the value with BaseKey's own equals and hashCode.
 */
package o;

import java.math.BigInteger;

public class BigIntegerInfoKey
        extends BaseKey
{
    private BigInteger value;

    public BigIntegerInfoKey(BigInteger value, KeyInfo info)
    {
        super(true, info);
        this.value = value;
    }

    public BigInteger getValue()
    {
        return value;
    }

    public boolean equals(Object other)
    {
        if (!(other instanceof BigIntegerInfoKey))
        {
            return false;
        }
        return ((BigIntegerInfoKey) other).getValue().equals(value) && super.equals(other);
    }

    public int hashCode()
    {
        // XOR of both hashes keeps equal keys hashing alike, since equals also needs both parts to
        // match.
        return value.hashCode() ^ super.hashCode();
    }
}
