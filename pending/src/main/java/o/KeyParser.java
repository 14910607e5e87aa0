/*
 * Rebuilds algorithm-specific private key parameters from a decoded private-key record. The
 * algorithm identifier is compared with a fixed series of scheme identifiers in order, and the
 * first match decides how the private key payload is decoded. The payload may be a plain octet
 * string, an octet string reread as shorts, or a hash-tree key whose leading four-byte integer
 * picks single- or multi-tree form. It may also be a stateful tree key rebuilt through a builder
 * with optional serialized state, or a code-based key record. Any other identifier throws
 * RuntimeException.
 */
package o;

import java.io.IOException;

import org.bouncycastle.pqc.crypto.xmss.BDS;
import org.bouncycastle.pqc.crypto.xmss.BDSStateMap;

public class KeyParser {
    public static KeyParams parsePrivateKey(PrivateKeyRecord keyInfo) throws IOException {
        ObjectId algorithm = keyInfo.algorithm().algorithmOid();
        if (algorithm.matches(PqcAlgorithms.CATEGORY_SCHEME)) {
            OctetBlock keyData = OctetBlock.from((Object) keyInfo.parsePrivateKey());
            // The security category comes from the algorithm identifier, not from the key bytes.
            return new CategoryKeyParams(KeyUtils.securityCategory(keyInfo.algorithm()), keyData.bytes());
        } else if (algorithm.matches((AsnPrimitive) PqcAlgorithms.TREE_HASH_SCHEME)) {
            // The digest name comes from the algorithm parameters; the key bytes are passed on as
            // stored.
            return new TreeHashKeyParams(OctetBlock.from((Object) keyInfo.parsePrivateKey()).bytes(), KeyUtils.digestName(TreeDigestParams.from(keyInfo.algorithm().parameters())));
        } else if (algorithm.matches((AsnPrimitive) PqcAlgorithms.SHORT_VECTOR_SCHEME)) {
            return new ShortArrayKeyParams(toShorts(OctetBlock.from((Object) keyInfo.parsePrivateKey()).bytes()));
        } else {
            if (algorithm.matches((AsnPrimitive) HashSchemes.HASH_TREE_SCHEME)) {
                byte[] keyBytes = OctetBlock.from((Object) keyInfo.parsePrivateKey()).bytes();
                BitStringData publicKey = keyInfo.publicKeyData();
                // A leading integer of 1 selects the single-tree form and any other value the
                // multi-tree form; both drop those first four bytes before decoding.
                if (BytePacking.toInt(keyBytes, 0) == 1) {
                    if (publicKey != null) {
                        byte[] publicBytes = publicKey.bytes();
                        // In this branch the public key bytes also lose their first four bytes,
                        // while the multi-tree branch passes them unchanged.
                        return SingleTreeKeyParams.fromEncodedWithPublic(ByteRanges.copy(keyBytes, 4, keyBytes.length), ByteRanges.copy(publicBytes, 4, publicBytes.length));
                    }
                    return SingleTreeKeyParams.fromEncoded(ByteRanges.copy(keyBytes, 4, keyBytes.length));
                } else if (publicKey != null) {
                    byte[] publicBytes = publicKey.bytes();
                    return MultiTreeKeyParams.fromEncodedWithPublic(ByteRanges.copy(keyBytes, 4, keyBytes.length), publicBytes);
                } else {
                    return MultiTreeKeyParams.fromEncoded(ByteRanges.copy(keyBytes, 4, keyBytes.length));
                }
            } else if (algorithm.matches((AsnPrimitive) PqcAlgorithms.STATEFUL_TREE_SCHEME)) {
                TreeKeySpec keySpec = TreeKeySpec.from(keyInfo.algorithm().parameters());
                ObjectId treeDigest = keySpec.treeDigest().algorithmOid();
                TreeKeyRecord keyRecord = TreeKeyRecord.from(keyInfo.parsePrivateKey());
                try {
                    // Tree height and digest come from the algorithm parameters; the index, seeds
                    // and root come from the key record.
                    TreePrivateKey.Builder builder = new TreePrivateKey.Builder(new TreeParams(keySpec.height(), KeyUtils.digest(treeDigest))).withIndex(keyRecord.index()).withSecretSeed(keyRecord.secretSeed()).withSecretPrf(keyRecord.secretPrf()).withPublicSeed(keyRecord.publicSeed()).withRoot(keyRecord.root());
                    // Only records with a nonzero version supply a maximum index.
                    if (keyRecord.version() != 0) {
                        builder.withMaxIndex(keyRecord.maxIndex());
                    }
                    // Serialized BDS state is optional; when present it is deserialized and bound
                    // to the tree digest before the key is built.
                    if (keyRecord.stateBytes() != null) {
                        builder.withState(((BDS) SerializedState.read(keyRecord.stateBytes(), BDS.class)).withWOTSDigest(treeDigest));
                    }
                    return builder.build();
                } catch (ClassNotFoundException e) {
                    StringBuilder sb = new StringBuilder("ClassNotFoundException processing BDS state: ");
                    sb.append(e.getMessage());
                    throw new IOException(sb.toString());
                }
            } else if (algorithm.matches((AsnPrimitive) PqcAlgorithmsExtra.MULTI_TREE_SCHEME)) {
                MultiTreeKeySpec keySpec = MultiTreeKeySpec.from(keyInfo.algorithm().parameters());
                ObjectId treeDigest = keySpec.treeDigest().algorithmOid();
                try {
                    MultiTreeKeyRecord keyRecord = MultiTreeKeyRecord.from(keyInfo.parsePrivateKey());
                    MultiTreePrivateKey.Builder builder = new MultiTreePrivateKey.Builder(new MultiTreeParams(keySpec.height(), keySpec.layers(), KeyUtils.digest(treeDigest))).withIndex(keyRecord.index()).withSecretSeed(keyRecord.secretSeed()).withSecretPrf(keyRecord.secretPrf()).withPublicSeed(keyRecord.publicSeed()).withRoot(keyRecord.root());
                    if (keyRecord.version() != 0) {
                        builder.withMaxIndex(keyRecord.maxIndex());
                    }
                    if (keyRecord.stateBytes() != null) {
                        builder.withState(((BDSStateMap) SerializedState.read(keyRecord.stateBytes(), BDSStateMap.class)).withWOTSDigest(treeDigest));
                    }
                    return builder.build();
                } catch (ClassNotFoundException e2) {
                    StringBuilder sb2 = new StringBuilder("ClassNotFoundException processing BDS state: ");
                    sb2.append(e2.getMessage());
                    throw new IOException(sb2.toString());
                }
            } else if (algorithm.matches((AsnPrimitive) PqcAlgorithmsExtra.CODE_BASED_SCHEME)) {
                CodeKeyRecord keyRecord = CodeKeyRecord.from(keyInfo.parsePrivateKey());
                // Every code parameter comes from the key record, with the digest reduced to its
                // name.
                return new CodeBasedKeyParams(keyRecord.codeLength(), keyRecord.dimension(), keyRecord.field(), keyRecord.polynomial(), keyRecord.permutation(), KeyUtils.digestName(keyRecord.digestAlgorithm().algorithmOid()));
            } else {
                throw new RuntimeException("algorithm identifier in private key not recognised");
            }
        }
    }

    /**
     * Reads two bytes per short through BytePacking.toShort; an odd trailing byte is ignored, so 5
     * bytes give 2 shorts.
     */
    private static short[] toShorts(byte[] bArr) {
        int length = bArr.length / 2;
        short[] sArr = new short[length];
        for (int i = 0; i != length; i++) {
            sArr[i] = BytePacking.toShort(bArr, i * 2);
        }
        return sArr;
    }
}
