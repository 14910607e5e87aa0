/*
 * Collects the names of serial elements that a mask marks as required but that the seen bits lack.
 * It then always throws MissingFieldException with those names and the descriptor's serial name,
 * so neither method returns normally. The int version covers up to 32 elements; the array version
 * uses one 32-bit word per group of 32.
 */
package o;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.MissingFieldException;

public final class MissingFieldChecker {
    public static final void throwMissing(int seen, int goldenMask, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        List arrayList = new ArrayList();
        // seen ^ -1 is the bitwise NOT of seen. Example: goldenMask 0b1011 and seen 0b0001 give
        // missing 0b1010, so elements 1 and 3 are listed.
        int inverted = seen ^ -1;
        int missing = goldenMask & inverted;
        int index = 0;
        // Each set bit marks an element that was expected but not seen
        while (index < 32) {
            int next = missing >>> 1;
            if ((missing & 1) != 0) {
                arrayList.add(serialDescriptor.getElementName(index));
            }
            index++;
            missing = next;
        }
        throw new MissingFieldException(arrayList, serialDescriptor.getSerialName());
    }

    public static final void throwMissing(int[] seenArray, int[] goldenMaskArray, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(seenArray, "seenArray");
        Intrinsics.checkNotNullParameter(goldenMaskArray, "goldenMaskArray");
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        List arrayList = new ArrayList();
        int length = goldenMaskArray.length;
        for (int i = 0; i < length; i++) {
            int missing = goldenMaskArray[i];
            // seenArray is read at the same index, so it must be at least as long as
            // goldenMaskArray. Example: word 1, bit 2 maps to element 1 * 32 + 2 = 34.
            int seen = seenArray[i];
            missing &= seen ^ -1;
            // Words with nothing missing are skipped without scanning their bits.
            if (missing != 0) {
                int bit = 0;
                // Every mask word covers 32 element indices
                while (bit < 32) {
                    int next = missing >>> 1;
                    if ((missing & 1) != 0) {
                        arrayList.add(serialDescriptor.getElementName((i * 32) + bit));
                    }
                    bit++;
                    missing = next;
                }
            }
        }
        throw new MissingFieldException(arrayList, serialDescriptor.getSerialName());
    }
}
