/*
 * Serves fixed endpoint strings and decodes other strings through two table-driven routines,
 * decodeBytes and decodeChars, whose table and keys initDecodeTables fills. The static initializer
 * runs initDecodeTables first, then decodes and interns a series of strings whose arguments come
 * from platform calls that return fixed values. Each public getter first steps the shared counters
 * flowSeed and flowState, each reduced mod 128, and the parity of the sum picks which branch runs.
 * So the branch a call takes depends on which getters ran before it. Both decode routines keep
 * their loop state in shared static holders and lock on them.
 */
package app;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public class ApiEndpoints {

    /**
     * Set only by initDecodeTables; decodeBytes looks up each input value, moved by the offset, in
     * this table.
     */
    private static char[] charTable;
    private static int decodeKey;
    /**
     * initDecodeTables sets both flags true, so decodeBytes takes its byte branch.
     */
    private static boolean useBytes;
    private static boolean useChars;
    private static int shiftKey;
    /**
     * getData returns this array itself, so every caller shares one instance.
     */
    private static final byte[] data = new byte[]{};
    // Counters that drive the opaque branch checks below.
    private static int flowSeed;
    private static int flowState;

    static {
        // The counters start from known values here: flowSeed at its default 0 and flowState at 1.
        flowState = 1;
        // Must run first, because every decode call below reads the table and keys this sets.
        initDecodeTables();
        // The decoded strings are interned and not kept. A term such as getTapTimeout() >> 16 is 0
        // for any timeout below 65536, so this offset is 127.
        decodeBytes(127 - (ViewConfiguration.getTapTimeout() >> 16), new byte[]{}, (char[]) null, (int[]) null).intern();
        int zero = 0;
        decodeChars(View.combineMeasuredStates(0, 0) + 170, 2 - (ViewConfiguration.getLongPressTimeout() >> 16), 14 - TextUtils.indexOf("", '0', 0, 0), false, new char[]{}).intern();
        decodeBytes(127 - Gravity.getAbsoluteGravity(0, 0), new byte[]{}, (char[]) null, (int[]) null).intern();
        decodeChars((ViewConfiguration.getFadingEdgeLength() >> 16) + 168, 5 - View.MeasureSpec.getMode(0), 14 - TextUtils.lastIndexOf("", '0', 0), false, new char[]{}).intern();
        decodeBytes((ViewConfiguration.getPressedStateDuration() >> 16) + 127, new byte[]{}, (char[]) null, (int[]) null).intern();
        decodeBytes(127 - (ViewConfiguration.getWindowTouchSlop() >> 8), new byte[]{}, (char[]) null, (int[]) null).intern();
        decodeChars((android.os.Process.myTid() >> 22) + 190, TextUtils.indexOf("", '0', 0, 0) + 13, 40 - TextUtils.indexOf("", "", 0), true, new char[]{}).intern();
        int offset = 203 - TextUtils.lastIndexOf("", '0', 0);
        float length = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so the sign term is 0 and rotation is 3.
        // ImageFormat.getBitsPerPixel(0) returns -1 for an unknown format, which makes the length
        // 5.
        decodeChars(offset, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 3, ImageFormat.getBitsPerPixel(0) + 6, true, new char[]{}).intern();
        decodeChars(View.MeasureSpec.getMode(0) + 186, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 2, 28 - (KeyEvent.getMaxKeyCode() >> 16), false, new char[]{}).intern();
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        decodeBytes(127 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1), new byte[]{}, (char[]) null, (int[]) null).intern();
        // Color.rgb(0, 0, 0) is opaque black, -16777216, so the offset works out to 170.
        decodeChars(Color.rgb(0, 0, 0) + 16777386, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 12, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 20, false, new char[]{}).intern();
        decodeBytes((ViewConfiguration.getJumpTapTimeout() >> 16) + 127, new byte[]{}, (char[]) null, (int[]) null).intern();
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        decodeBytes((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 126, new byte[]{}, (char[]) null, (int[]) null).intern();
        decodeBytes((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 127, new byte[]{}, (char[]) null, (int[]) null).intern();
        decodeBytes(ImageFormat.getBitsPerPixel(0) + 128, new byte[]{}, (char[]) null, (int[]) null).intern();
        decodeBytes(127 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), new byte[]{}, (char[]) null, (int[]) null).intern();
        float secondLength = PointF.length(0.0F, 0.0F);
        decodeBytes(127 - (secondLength > 0.0F ? 1 : secondLength == 0.0F ? 0 : -1), new byte[]{}, (char[]) null, (int[]) null).intern();
        decodeChars(-16777012 - Color.rgb(0, 0, 0), 3 - Color.alpha(0), (ViewConfiguration.getWindowTouchSlop() >> 8) + 5, true, new char[]{}).intern();
        int base = 181 - (ViewConfiguration.getTapTimeout() >> 16);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        decodeChars(base, 11 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), 14 - TextUtils.indexOf("", '0', 0, 0), false, new char[]{}).intern();
        float maxVolume = AudioTrack.getMaxVolume();
        long laterCpuTime = android.os.Process.getElapsedCpuTime();
        decodeChars(170 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), (laterCpuTime < 0L ? -1 : laterCpuTime == 0L ? 0 : 1) + 4, AndroidCharacter.getMirror('0') - 41, true, new char[]{}).intern();
        // With flowSeed at 0, flow is 63, so flowState becomes 63 and the odd sum skips the
        // branch.
        int flow = flowSeed + 63;
        flowState = flow % 128;
        if ((flow % 2 != 0 ? 1 : zero) != 1) {
            try {
                ((ApiEndpoints) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public static byte[] getData() {
        // The parity of flowSeed + 123 picks the return path. With flowSeed at 0 the sum 123 is
        // odd, so the array is returned directly.
        int flow = flowSeed + 17;
        flowState = flow % 128;
        int parity = flow % 2;
        byte[] bytes;
        try {
            bytes = data;
        } catch (Exception e) {
            throw e;
        }
        int next = flowSeed + 123;
        flowState = next % 128;
        if ((next % 2 == 0 ? 13 : 59) != 13) {
            return bytes;
        }
        try {
            int length = ((Object[]) null).length;
            return bytes;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Reads the encoded input back to front and maps each entry through the char table.
    private static String decodeBytes(int offset, byte[] encodedBytes, char[] encodedChars, int[] encodedInts) {
        String str;
        // The lock guards ByteDecodeState.length and index, which are shared statics rather than
        // locals; without it, two threads decoding at once would overwrite each other's loop
        // position.
        synchronized (ByteDecodeState.lock) {
            char[] table = charTable;
            int shift = shiftKey;
            if (useBytes) {
                ByteDecodeState.length = encodedBytes.length;
                char[] decoded = new char[ByteDecodeState.length];
                ByteDecodeState.index = 0;
                while (ByteDecodeState.index < ByteDecodeState.length) {
                    // Output position i reads input position length - 1 - i, so for 3 inputs
                    // decoded[0] comes from the last one. The char looked up in the table is then
                    // lowered by shiftKey, which is 111 after init.
                    decoded[ByteDecodeState.index] = (char) (table[encodedBytes[ByteDecodeState.length - 1 - ByteDecodeState.index] + offset] - shift);
                    ByteDecodeState.index++;
                }
                return new String(decoded);
            } else if (useChars) {
                ByteDecodeState.length = encodedChars.length;
                char[] decoded = new char[ByteDecodeState.length];
                ByteDecodeState.index = 0;
                while (ByteDecodeState.index < ByteDecodeState.length) {
                    // Unlike the byte branch, this branch subtracts the offset before the table
                    // lookup. It is reached only when useBytes is false.
                    decoded[ByteDecodeState.index] = (char) (table[encodedChars[ByteDecodeState.length - 1 - ByteDecodeState.index] - offset] - shift);
                    ByteDecodeState.index++;
                }
                return new String(decoded);
            } else {
                ByteDecodeState.length = encodedInts.length;
                char[] decoded = new char[ByteDecodeState.length];
                ByteDecodeState.index = 0;
                while (ByteDecodeState.index < ByteDecodeState.length) {
                    decoded[ByteDecodeState.index] = (char) (table[encodedInts[ByteDecodeState.length - 1 - ByteDecodeState.index] - offset] - shift);
                    ByteDecodeState.index++;
                }
                str = new String(decoded);
            }
        }
        return str;
    }

    // Shifts each char, then optionally rotates and reverses the result.
    private static String decodeChars(int offset, int rotation, int length, boolean reverse, char[] encoded) {
        String str;
        // The lock guards CharDecodeState.index, current and rotation, which every call shares.
        synchronized (CharDecodeState.lock) {
            char[] decoded = new char[length];
            CharDecodeState.index = 0;
            while (CharDecodeState.index < length) {
                CharDecodeState.current = encoded[CharDecodeState.index];
                // The net shift is offset minus decodeKey, so with decodeKey at 92 an offset of
                // 170 moves each char up by 78. Only the first length chars of encoded are read.
                decoded[CharDecodeState.index] = (char) (CharDecodeState.current + offset);
                decoded[CharDecodeState.index] -= decodeKey;
                CharDecodeState.index++;
            }
            if (rotation > 0) {
                CharDecodeState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                // Rotates left by rotation: for length 5 and rotation 2, abcde becomes cdeab.
                // Rotation must not exceed length or arraycopy throws.
                System.arraycopy(copy, 0, decoded, length - CharDecodeState.rotation, CharDecodeState.rotation);
                System.arraycopy(copy, CharDecodeState.rotation, decoded, 0, length - CharDecodeState.rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                CharDecodeState.index = 0;
                while (CharDecodeState.index < length) {
                    // Reversal runs after rotation, so abcde with rotation 2 and reverse set gives
                    // baedc.
                    reversed[CharDecodeState.index] = decoded[(length - CharDecodeState.index) - 1];
                    CharDecodeState.index++;
                }
                decoded = reversed;
            }
            str = new String(decoded);
        }
        return str;
    }

    public static String getKeyName() {
        int flow = flowSeed + 95;
        flowState = flow % 128;
        // The parity of flowSeed + 95 chooses the argument set. With flowSeed at 0 the sum 95 is
        // odd, so the second call runs with offset 168, rotation 5 and length -16777201 + 16777216
        // = 15.
        return ((flow % 2 == 0 ? 0 : 1) != 1
                ? decodeChars(26522 << Color.alpha(0), 4 - Gravity.getAbsoluteGravity(1, 1),
                -16777201 >>> Color.rgb(0, 0, 1), false, new char[]{})
                : decodeChars(Color.alpha(0) + 168, 5 - Gravity.getAbsoluteGravity(0, 0), -16777201 - Color.rgb(0, 0, 0),
                false, new char[]{})).intern();
    }

    public static String getKeyPrefix() {
        int flow = flowSeed + 123;
        flowState = flow % 128;
        int parity = flow % 2;
        String s = decodeChars((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 169, 5 - (ViewConfiguration.getTapTimeout() >> 16), Color.blue(0) + 7, true, new char[]{}).intern();
        // Advances flowSeed from flowState, so the next getter's parity depends on this call.
        int next = flowState + 113;
        flowSeed = next % 128;
        int nextParity = next % 2;
        return s;
    }

    public static String getBaseUrl() {
        // The sum starts from flowState here. If only the static initializer has run, that is 63,
        // giving 150, an even sum that skips the branch and sets flowSeed to 22.
        int flow = flowState + 87;
        flowSeed = flow % 128;
        if ((flow % 2 != 0 ? 70 : 1) != 1) {
            try {
                ((ApiEndpoints) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = flowSeed + 97;
        flowState = next % 128;
        int parity = next % 2;
        return "https://api.sportsapp.example";
    }

    public static String getSubscriptionUrl() {
        // Both counters are stepped before the constant is returned; which branch runs depends on
        // whether flowSeed + 11 is even.
        int flow = flowSeed + 11;
        flowState = flow % 128;
        if ((flow % 2 == 0 ? 27 : 18) == 27) {
            try {
                int crash = 9 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = flowState + 57;
        flowSeed = next % 128;
        int parity = next % 2;
        return "wss://bayonet.sportsapp.example/subscription/graphql";
    }

    public static String getGraphqlUrl() {
        // Steps flowSeed from flowState + 37 before returning the constant.
        int flow = flowState + 37;
        flowSeed = flow % 128;
        if ((flow % 2 != 0 ? 39 : 80) == 39) {
            try {
                int crash = 4 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return "https://www.sportsapp.example/graphql";
    }

    static void initDecodeTables() {
        useChars = true;
        useBytes = true;
        // decodeBytes subtracts shiftKey after each table lookup, and decodeChars subtracts
        // decodeKey after adding the offset.
        shiftKey = 111;
        charTable = new char[]{};
        decodeKey = 92;
    }

    public static String getSecret() {
        int flow = flowSeed + 3;
        flowState = flow % 128;
        int parity = flow % 2;
        float minVolume = AudioTrack.getMinVolume();
        // AudioTrack.getMinVolume() returns 0.0, so the sign term adds 0 and the offset is 170.
        // ExpandableListView.getPackedPositionType(0L) is 0, so the length is 20.
        String s = decodeChars((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 170, TextUtils.getCapsMode("", 0, 0) + 12, 20 - ExpandableListView.getPackedPositionType(0L), false, new char[]{}).intern();
        int next = flowState + 109;
        // flowSeed is set from flowState + 109, and an even sum returns the string at once.
        flowSeed = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            return s;
        }
        try {
            ((ApiEndpoints) null).superHashCode();
            return s;
        } catch (Throwable e) {
            throw e;
        }
    }

    private int superHashCode() {
        // Calls Object.hashCode directly, skipping any override.
        return super.hashCode();
    }

}
