/*
 * Converts key parameter objects into PublicKeyData by testing the concrete type in a fixed order
 * and pairing an algorithm identifier with the matching public-key payload. Leveled keys are
 * serialized through KeyEncoder into an octet payload. Tree-style keys choose between carrying
 * their full encoding and a structured seed-and-root form. Input matching none of the checked
 * types raises an IOException rather than returning null.
 */
package shared;

import java.io.IOException;

public class PublicKeyDataFactory
{
    /**
     * The first matching instanceof branch wins, so if one tested type extends another, the
     * earlier check decides which encoding it gets.
     */
    public static PublicKeyData createPublicKeyData(KeyParameters keyParameters)
        throws IOException
    {
        if (keyParameters instanceof AlgorithmKeyParameters)
        {
            AlgorithmKeyParameters algorithmKey = (AlgorithmKeyParameters)keyParameters;
            return new PublicKeyData(AlgorithmIds.toAlgorithmId(algorithmKey.getAlgorithm()), algorithmKey.getPublicKey());
        }
        if (keyParameters instanceof ParameterSetKeyParameters)
        {
            ParameterSetKeyParameters parameterSetKey = (ParameterSetKeyParameters)keyParameters;
            return new PublicKeyData(new AlgorithmId(KeyOids.PARAMETER_SET_KEY, new ParameterSetSpec(AlgorithmIds.toParameterSetId(parameterSetKey.getParameterSet()))), parameterSetKey.getPublicKey());
        }
        if (keyParameters instanceof BasicKeyParameters)
        {
            BasicKeyParameters basicKey = (BasicKeyParameters)keyParameters;
            return new PublicKeyData(new AlgorithmId(KeyOids.BASIC_KEY), basicKey.getPublicKey());
        }
        if (keyParameters instanceof SingleLevelKeyParameters)
        {
            SingleLevelKeyParameters singleLevelKey = (SingleLevelKeyParameters)keyParameters;
            // A single-level key is encoded as a hierarchy of exactly one level, using the same
            // leveled identifier as the multi-level case.
            byte[] encoded = KeyEncoder.builder().withLevels(1).withKey(singleLevelKey).encode();

            return new PublicKeyData(new AlgorithmId(LevelKeyOids.LEVELED_KEY), new OctetData(encoded));
        }
        if (keyParameters instanceof MultiLevelKeyParameters)
        {
            MultiLevelKeyParameters multiLevelKey = (MultiLevelKeyParameters)keyParameters;
            // The level count comes from the key, but only the top-level key is handed to the
            // encoder.
            byte[] encoded = KeyEncoder.builder().withLevels(multiLevelKey.getLevels()).withKey(multiLevelKey.getTopLevelKey()).encode();

            return new PublicKeyData(new AlgorithmId(LevelKeyOids.LEVELED_KEY), new OctetData(encoded));
        }
        if (keyParameters instanceof TreeKeyParameters)
        {
            TreeKeyParameters treeKey = (TreeKeyParameters)keyParameters;
            byte[] seed = treeKey.getSeed();
            byte[] root = treeKey.getRoot();
            byte[] encoded = treeKey.getEncoded();
            // The full encoding is kept only when it holds bytes beyond seed and root. For
            // example, a 32-byte seed, 32-byte root and 100-byte encoding take this branch, while
            // a 64-byte encoding takes the structured form below.
            if (encoded.length > seed.length + root.length)
            {
                return new PublicKeyData(new AlgorithmId(EncodedKeyOids.TREE_KEY), new OctetData(encoded));
            }
            else
            {
                // The structured form puts the tree height and digest identifier in the algorithm
                // parameters and the seed and root in the key body.
                return new PublicKeyData(new AlgorithmId(KeyOids.TREE_KEY, new TreeParams(treeKey.getParameters().getHeight(), AlgorithmIds.toAlgorithmId(treeKey.getTreeDigest()))), new TreePublicKey(seed, root));
            }
        }
        if (keyParameters instanceof MultiTreeKeyParameters)
        {
            MultiTreeKeyParameters multiTreeKey = (MultiTreeKeyParameters)keyParameters;
            byte[] seed = multiTreeKey.getSeed();
            byte[] root = multiTreeKey.getRoot();
            byte[] encoded = multiTreeKey.getEncoded();
            // This uses the same length rule as the single-tree case, with the layer count also
            // carried in the parameters of the structured form.
            if (encoded.length > seed.length + root.length)
            {
                return new PublicKeyData(new AlgorithmId(EncodedKeyOids.MULTI_TREE_KEY), new OctetData(encoded));
            }
            else
            {
                return new PublicKeyData(new AlgorithmId(KeyOids.MULTI_TREE_KEY, new MultiTreeParams(multiTreeKey.getParameters().getHeight(), multiTreeKey.getParameters().getLayers(), AlgorithmIds.toAlgorithmId(multiTreeKey.getTreeDigest()))), new MultiTreePublicKey(multiTreeKey.getSeed(), multiTreeKey.getRoot()));
            }
        }
        if (keyParameters instanceof CompositeKeyParameters)
        {
            CompositeKeyParameters compositeKey = (CompositeKeyParameters)keyParameters;
            // Length, weight and matrix are copied into the key body, and the digest is mapped to
            // its identifier. The algorithm identifier carries no parameters.
            CompositePublicKey publicKey = new CompositePublicKey(compositeKey.getLength(), compositeKey.getWeight(), compositeKey.getMatrix(), AlgorithmIds.toDigestId(compositeKey.getDigest()));
            return new PublicKeyData(new AlgorithmId(KeyOids.COMPOSITE_KEY), publicKey);
        }
        else
        {
            // A null argument also ends here, since instanceof is false for null.
            throw new IOException("key parameters not recognized");
        }
    }
}
