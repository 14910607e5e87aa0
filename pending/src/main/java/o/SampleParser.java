package o;

public final class SampleParser {

    /**
     * Reads records, each a type then a size in variable-length form, while more than one byte
     * remains.
     */
    public static void process(long pts, AppCompatDrawableManager input, SampleOutput[] cc) {
        while (input.$values() > 1) {
            int payloadType = readVariableLengthValue(input);
            int payloadSize = readVariableLengthValue(input);
            int nextPayloadPos = input.InstrumentAction() + payloadSize;
            // A size of -1 means the input ran out while reading it.
            if (payloadSize == -1 || payloadSize > input.$values()) {
                InvalidPayloadReporter.report();
                nextPayloadPos = input.valueOf();
            } else if (payloadType == 4 && payloadSize >= 8) {
                int countryCode = input.ak$b();
                int providerCode = input.extraCallbackWithResult();
                int userIdentifier = providerCode == 49 ? input.HaptikSDK$b() : 0;
                int providerData = input.ak$b();
                if (providerCode == 47) {
                    input.ag$a(1);
                }
                // Only the exact combination of codes checked here is passed on, and provider 49
                // also needs a matching user identifier.
                boolean messageIsSupportedType = countryCode == 181 && (providerCode == 49 || providerCode == 47) && providerData == 3;
                if (providerCode == 49) {
                    messageIsSupportedType &= userIdentifier == 1195456820;
                }
                if (messageIsSupportedType) {
                    processSection(pts, input, cc);
                }
            }
            // Seeking after each record keeps the next read on a record boundary, however much of
            // the body was consumed.
            input.toString(nextPayloadPos);
        }
    }

    public static void processSection(long pts, AppCompatDrawableManager input, SampleOutput[] cc) {
        int ccDataHeader = input.ak$b();
        if ((ccDataHeader & 64) != 0) {
            input.ag$a(1);
            // The low five bits count 3-byte entries, e.g. header 0x45 gives 5 * 3 = 15 bytes.
            int packetSize = (ccDataHeader & 31) * 3;
            int startPos = input.InstrumentAction();
            for (SampleOutput output : cc) {
                // Rewinds for each output so every output receives the same bytes.
                input.toString(startPos);
                output.writeData(input, packetSize);
                // No metadata is written when pts equals Long.MIN_VALUE + 1.
                if (pts != -9223372036854775807L) {
                    output.writeMetadata(pts, 1, packetSize, 0, null);
                }
            }
        }
    }

    // Sums bytes for as long as they are 0xFF; returns -1 if the input runs out first.
    private static int readVariableLengthValue(AppCompatDrawableManager input) {
        int value = 0;
        int b;
        do {
            if (input.$values() == 0) {
                return -1;
            }
            b = input.ak$b();
            value += b;
        } while (b == 255);
        return value;
    }
}
