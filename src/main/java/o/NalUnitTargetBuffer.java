package o;

import java.util.Arrays;

/**
 * Gathers the NAL units of one type from the H.265 reader's data: a unit of the target type is copied from its start
 * to its end, behind a 3-byte start code; the last one stays until the next starts or a reset.
 */
final class NalUnitTargetBuffer {
    private final int targetType;
    private boolean isFilling;
    private boolean isCompleted;
    /** The unit: start code (0, 0, 1), then its header and payload, as far as nalLength. */
    public byte[] nalData;
    public int nalLength;

    NalUnitTargetBuffer(int targetType, int initialCapacity) {
        this.targetType = targetType;
        nalData = new byte[3 + initialCapacity];
        nalData[2] = 1;
    }

    void reset() {
        isFilling = false;
        isCompleted = false;
    }

    boolean isCompleted() {
        return isCompleted;
    }

    /** A unit of the given type starts: it is gathered if it is of the target type. */
    void startNalUnit(int type) {
        isFilling = type == targetType;
        if (isFilling) {
            nalLength = 3;
            isCompleted = false;
        }
    }

    void appendToNalUnit(byte[] data, int offset, int limit) {
        if (!isFilling) {
            return;
        }
        int length = limit - offset;
        if (nalData.length < nalLength + length) {
            nalData = Arrays.copyOf(nalData, (nalLength + length) * 2);
        }
        System.arraycopy(data, offset, nalData, nalLength, length);
        nalLength += length;
    }

    /**
     * Ends the unit being gathered; discardPadding bytes at its end (the start of the next unit's start code) are
     * dropped. Returns whether a unit of the target type ended.
     */
    boolean endNalUnit(int discardPadding) {
        if (!isFilling) {
            return false;
        }
        nalLength -= discardPadding;
        isFilling = false;
        isCompleted = true;
        return true;
    }
}
