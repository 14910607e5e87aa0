/*
 * Holds a BigInteger value with a ParamInfo, passing true and the info to BaseParam.
 */
package o;

import java.math.BigInteger;

public class BigIntegerParam
        extends BaseParam
{
    private BigInteger value;

    public BigIntegerParam(BigInteger value, ParamInfo info)
    {
        super(true, info);
        this.value = value;
    }

    public BigInteger getValue()
    {
        return value;
    }
}
