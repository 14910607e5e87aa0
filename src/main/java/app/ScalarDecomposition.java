package app;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPointMap;
import org.bouncycastle.math.ec.ScaleXPointMap;
import org.bouncycastle.math.ec.endo.EndoUtil;
import org.bouncycastle.math.ec.endo.GLVEndomorphism;
import org.bouncycastle.math.ec.endo.GLVTypeBParameters;

/**
 * The point mapping is built once from the parameters' factor. decomposeScalar splits r using the split
 * parameters, and hasEfficientPointMap always reports true.
 */
public class ScalarDecomposition implements GLVEndomorphism {

    protected final GLVTypeBParameters source;
    protected final ECPointMap navigation;

    public ScalarDecomposition(ECCurve signer, GLVTypeBParameters parameters) {
        this.source = parameters;
        this.navigation = new ScaleXPointMap(signer.fromBigInteger(parameters.getBeta()));
    }

    @Override
    public ECPointMap getPointMap() {
        return navigation;
    }

    @Override
    public BigInteger[] decomposeScalar(BigInteger r) {
        return EndoUtil.decomposeScalar(source.getSplitParams(), r);
    }

    @Override
    public boolean hasEfficientPointMap() {
        return true;
    }

}
