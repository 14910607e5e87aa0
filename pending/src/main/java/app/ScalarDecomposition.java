package app;

import java.math.BigInteger;

/**
 * The point mapping is built once from the parameters' factor. decompose splits r using the split
 * parameters, and isEfficient always reports true.
 */
public class ScalarDecomposition implements ScalarDecomposer {

    protected final DecompositionParams source;
    protected final PointMapping navigation;

    public ScalarDecomposition(CurveContext signer, DecompositionParams parameters) {
        this.source = parameters;
        this.navigation = new ScalingPointMapping(signer.toElement(parameters.getFactor()));
    }

    @Override
    public PointMapping getMapping() {
        return navigation;
    }

    @Override
    public BigInteger[] decompose(BigInteger r) {
        return ScalarMath.decompose(source.getSplitParams(), r);
    }

    @Override
    public boolean isEfficient() {
        return true;
    }

}
