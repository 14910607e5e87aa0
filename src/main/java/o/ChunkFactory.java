/*
 * Builds DL sequences and sets from a vector. An empty vector yields one shared empty instance, so
 * every empty result is the same object.
 */
package o;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.DLSequence;
import org.bouncycastle.asn1.DLSet;

class ChunkFactory {
    static final DLSequence EMPTY_LIST = new DLSequence();
    static final DLSet EMPTY_ARRAY = new DLSet();

    static DLSequence chunkList(ASN1EncodableVector vector) {
        return vector.size() < 1 ? EMPTY_LIST : new DLSequence(vector);
    }

    static DLSet chunkArray(ASN1EncodableVector vector) {
        return vector.size() < 1 ? EMPTY_ARRAY : new DLSet(vector);
    }
}
