/*
 * Walks length-prefixed payload records in a buffer and forwards selected payload bytes to every
 * given track output. process reads a type and a size for each record. For type 4 it checks a
 * fixed header and hands matching records to processSection, which copies one packet into each
 * output. After each record, the position is set to that record's computed end, so the loop stays
 * aligned however much of the record was consumed.
 */
package o;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;

public final class SampleParser {

    public static void process(long pts, ParsableByteArray input, TrackOutput[] cc) {
        // Each record needs at least a type byte and a size byte, so a single trailing byte ends
        // the loop.
        while (input.bytesLeft() > 1) {
            int payloadType = readVariableLengthValue(input);
            int payloadSize = readVariableLengthValue(input);
            // The end position is computed before the size is checked. When the size is -1 or too
            // large, it is replaced below.
            int nextPayloadPos = input.getPosition() + payloadSize;
            // A size of -1 means the input ran out while reading it. A size past the remaining
            // bytes cannot be honoured. Both cases log a warning and jump to the limit, which ends
            // the loop.
            if (payloadSize == -1 || payloadSize > input.bytesLeft()) {
                MediaLog.warn();
                nextPayloadPos = input.limit();
            } else if (payloadType == 4 && payloadSize >= 8) {
                int countryCode = input.readUnsignedByte();
                int providerCode = input.readUnsignedShort();
                // The four-byte int is read only when providerCode is 49. For 47, one byte is
                // skipped after providerData instead, so both layouts leave input at the same
                // offset.
                int userIdentifier = providerCode == 49 ? input.readInt() : 0;
                int providerData = input.readUnsignedByte();
                if (providerCode == 47) {
                    input.skipBytes(1);
                }
                boolean messageIsSupportedType = countryCode == 181 && (providerCode == 49 || providerCode == 47) && providerData == 3;
                if (providerCode == 49) {
                    messageIsSupportedType &= userIdentifier == 1195456820;
                }
                if (messageIsSupportedType) {
                    processSection(pts, input, cc);
                }
            }
            input.setPosition(nextPayloadPos);
        }
    }

    public static void processSection(long pts, ParsableByteArray input, TrackOutput[] cc) {
        int ccDataHeader = input.readUnsignedByte();
        if ((ccDataHeader & 64) != 0) {
            input.skipBytes(1);
            // The low five bits count three-byte units. A header of 69 has bit 64 set and 69 & 31
            // = 5, giving a 15-byte packet.
            int packetSize = (ccDataHeader & 31) * 3;
            int startPos = input.getPosition();
            for (TrackOutput output : cc) {
                // Rewinding to startPos for each output gives every output the same bytes. If cc
                // is empty, nothing is read, and process repositions afterwards anyway.
                input.setPosition(startPos);
                output.sampleData(input, packetSize);
                // Metadata is written only when pts is not this constant, with flags 1, size
                // packetSize and offset 0.
                if (pts != -9223372036854775807L) {
                    output.sampleMetadata(pts, 1, packetSize, 0, null);
                }
            }
        }
    }

    // Sums bytes for as long as they are 0xFF; returns -1 if the input runs out first.
    private static int readVariableLengthValue(ParsableByteArray input) {
        int value = 0;
        int b;
        do {
            if (input.bytesLeft() == 0) {
                return -1;
            }
            b = input.readUnsignedByte();
            // For example, bytes 255, 255, 10 sum to 520.
            value += b;
        } while (b == 255);
        return value;
    }
}
