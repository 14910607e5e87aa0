package o;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads an FLV script tag (type 18), a call in AMF0 values: from "onMetaData" its "duration" (seconds) and the key frame
 * index of "keyframes" ("filepositions" and "times", seconds). It writes no sample.
 */
final class ScriptTagPayloadReader {
    private long durationUs = C.TIME_UNSET;
    private long[] keyFrameTagPositions = new long[0];
    private long[] keyFrameTimesUs = new long[0];

    long getDurationUs() {
        return durationUs;
    }

    long[] getKeyFrameTagPositions() {
        return keyFrameTagPositions;
    }

    long[] getKeyFrameTimesUs() {
        return keyFrameTimesUs;
    }

    /** Returns false: a script tag holds no sample. */
    boolean consume(ParsableByteArray data, long timeUs) {
        // The call's name is a string (AMF0 type 2), its argument an ECMA array (type 8).
        if (data.readUnsignedByte() != 2 || !"onMetaData".equals(readValue(data, 2)) || data.bytesLeft() == 0
                || data.readUnsignedByte() != 8) {
            return false;
        }
        Map<?, ?> metadata = (Map<?, ?>) readValue(data, 8);
        if (metadata.get("duration") instanceof Double && (Double) metadata.get("duration") > 0) {
            durationUs = (long) ((Double) metadata.get("duration") * C.MICROS_PER_SECOND);
        }
        if (metadata.get("keyframes") instanceof Map) {
            Object positions = ((Map<?, ?>) metadata.get("keyframes")).get("filepositions");
            Object times = ((Map<?, ?>) metadata.get("keyframes")).get("times");
            if (positions instanceof List && times instanceof List && ((List<?>) positions).size() == ((List<?>) times).size()) {
                int count = ((List<?>) times).size();
                keyFrameTagPositions = new long[count];
                keyFrameTimesUs = new long[count];
                for (int i = 0; i < count; i++) {
                    keyFrameTagPositions[i] = ((Double) ((List<?>) positions).get(i)).longValue();
                    keyFrameTimesUs[i] = (long) ((Double) ((List<?>) times).get(i) * C.MICROS_PER_SECOND);
                }
            }
        }
        return false;
    }

    /** One AMF0 value of the type given; null (5), undefined (6) and types not read here give null. */
    private static Object readValue(ParsableByteArray data, int type) {
        switch (type) {
            case 0:
                return Double.longBitsToDouble(data.readLong());
            case 1:
                return data.readUnsignedByte() == 1;
            case 2:
                return data.readString(data.readUnsignedShort());
            case 8:
                // An ECMA array: its count (not binding), then entries as an object's.
                data.skipBytes(4);
                // fall through
            case 3:
                Map<String, Object> object = new HashMap<>();
                while (true) {
                    String key = data.readString(data.readUnsignedShort());
                    int valueType = data.readUnsignedByte();
                    // An empty key and type 9 end the object.
                    if (valueType == 9) {
                        return object;
                    }
                    object.put(key, readValue(data, valueType));
                }
            case 10:
                int count = data.readInt();
                List<Object> array = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    array.add(readValue(data, data.readUnsignedByte()));
                }
                return array;
            case 11:
                // A date (a number and a time zone of 2 bytes) is not read.
                data.skipBytes(10);
                return null;
            default:
                return null;
        }
    }
}
