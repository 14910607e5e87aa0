/*
 * Turns a message into Data Matrix data codewords. encode runs one mode encoder at a time over a
 * shared EncodingContext and switches whenever the active encoder asks for a new mode. It then
 * closes the mode and pads to the symbol's data capacity. minimalMode is the look-ahead: for each
 * character it estimates the codeword cost of staying in or latching to each of the six modes, and
 * it picks the cheapest with the help of findMinCost and sumCounts.
 */
package o;

import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.util.Arrays;

public final class DataMatrixEncoder {
    /**
     * Mode numbers double as indexes into the encoders array in encode and into the cost arrays in
     * minimalMode, so their order must match both.
     */
    private static final int MODE_ASCII = 0;
    private static final int LATCH_TO_C40 = 1;
    private static final int LATCH_TO_TEXT = 2;
    private static final int LATCH_TO_X12 = 3;
    private static final int LATCH_TO_EDF = 4;
    private static final int LATCH_TO_BASE256 = 5;

    /**
     * Randomises a pad value from its 1-based position. For firstChar 129 and length 5: 5*149 %
     * 253 = 239, and 129 + 239 + 1 = 369, which is above 254 and wraps to 115.
     */
    private static char pad(char firstChar, int length) {
        int tempVariable = firstChar + (length * 149 % 253) + 1;
        return (char) (tempVariable <= 254 ? tempVariable : tempVariable - 254);
    }

    public static String encode(String msg, SymbolShapeHint shape, SymbolSize minSize, SymbolSize maxSize) {
        ModeEncoder[] encoders = new ModeEncoder[]{
                new AsciiModeEncoder(),
                new C40ModeEncoder(),
                new TextModeEncoder(),
                new X12ModeEncoder(),
                new EdifactModeEncoder(),
                new Base256ModeEncoder()
        };
        EncodingContext context = new EncodingContext(msg);
        context.setShape(shape);
        context.setSizeLimits(minSize, maxSize);
        if (msg.startsWith("") && msg.endsWith("")) {
            // A matching header becomes one leading codeword, and position jumps past its seven
            // characters so they are not encoded again.
            context.writeCodeword('\u00ec');
            context.setSkipAtEnd(2);
            context.position += 7;
        } else if (msg.startsWith("") && msg.endsWith("")) {
            context.writeCodeword('\u00ed');
            context.setSkipAtEnd(2);
            context.position += 7;
        }
        int encodingMode = 0; // Default to ASCII encoding

        // Each pass lets the current encoder consume input. A non-negative getNewMode is a switch
        // request: it becomes the next array index and is then cleared so it is not applied twice.
        while (context.hasMoreCharacters()) {
            encoders[encodingMode].encode(context);
            if (context.getNewMode() >= 0) {
                encodingMode = context.getNewMode();
                context.resetNewMode();
            }
        }
        int codewordCount = context.getCodewordCount();
        context.updateSymbolInfo();
        int totalCapacity = context.getSymbolInfo().getDataCapacity();
        // Mode 0 is ASCII; Base256 (5) and EDIFACT (4) get no unlatch here. The unlatch is written
        // only while at least one free codeword remains.
        if (codewordCount < totalCapacity &&
                encodingMode != 0 &&
                encodingMode != 5 &&
                encodingMode != 4) {
            context.writeCodeword('\u00fe'); // Add a latch to ASCII encoding if not already in it
        }
        StringBuilder codewords = context.getCodewords();
        // The first pad is the plain value 129, and each later pad goes through pad with its
        // 1-based position. With three codewords, the plain pad makes four and the next pad, at
        // position 5, is 115.
        if (codewords.length() < totalCapacity) {
            codewords.append('\u0081'); // Add a padding character if needed
        }
        while (codewords.length() < totalCapacity) {
            codewords.append(pad('\u0081', codewords.length() + 1));
        }
        return context.getCodewords().toString();
    }

    // Looks ahead from startPos and returns the cheapest encoding mode
    static int minimalMode(CharSequence msg, int startPos, int currentMode) {

        if (startPos >= msg.length()) {
            return currentMode;
        }

        float[] charCounts;
        // The current mode starts at zero cost and any other mode at one latch codeword, with
        // Base256 a quarter higher. Leaving a non-ASCII mode adds an unlatch, so from there every
        // other mode starts one higher.
        if (currentMode == 0) {
            charCounts = new float[]{0, 1, 1, 1, 1, 1.25f};
        } else {
            charCounts = new float[]{1, 2, 2, 2, 2, 2.25f};
            charCounts[currentMode] = 0;
        }

        int charsProcessed = 0;

        while (true) {

            // At end of input the rounded costs decide. ASCII wins any tie for the minimum, then a
            // sole minimum in Base256, EDIFACT, Text or X12 wins in that order, and every other
            // case falls to C40.
            if ((startPos + charsProcessed) == msg.length()) {
                byte[] charSeen = new byte[6];
                int[] intCharCounts = new int[6];
                int min = findMinCost(charCounts, intCharCounts, Integer.MAX_VALUE, charSeen);
                int minCount = sumCounts(charSeen);

                if (intCharCounts[0] == min) {
                    return MODE_ASCII;
                }
                if (minCount == 1 && charSeen[LATCH_TO_BASE256] > 0) {
                    return LATCH_TO_BASE256;
                }
                if (minCount == 1 && charSeen[LATCH_TO_EDF] > 0) {
                    return LATCH_TO_EDF;
                }
                if (minCount == 1 && charSeen[LATCH_TO_TEXT] > 0) {
                    return LATCH_TO_TEXT;
                }
                if (minCount == 1 && charSeen[LATCH_TO_X12] > 0) {
                    return LATCH_TO_X12;
                }
                return LATCH_TO_C40;
            }
            char c = msg.charAt(startPos + charsProcessed);
            charsProcessed++;

            // ASCII packs two digits into one codeword, so a digit adds a half. Any other
            // character first rounds a pending half up, then adds one, or two for an extended
            // character.
            if (isDigit(c)) {
                charCounts[MODE_ASCII] += 0.5f;
            } else if (isExtended(c)) {
                charCounts[MODE_ASCII] = (float) Math.ceil(charCounts[MODE_ASCII]);
                charCounts[MODE_ASCII] += 2.0f;
            } else {
                charCounts[MODE_ASCII] = (float) Math.ceil(charCounts[MODE_ASCII]);
                charCounts[MODE_ASCII] += 1.0f;
            }

            // C40, Text and X12 pack three values into two codewords, so a native character costs
            // 2/3, and characters outside the native set cost more.
            if (isUpperCaseOrDigit(c)) {
                charCounts[LATCH_TO_C40] += 2.0f / 3.0f;
            } else if (isExtended(c)) {
                charCounts[LATCH_TO_C40] += 8.0f / 3.0f;
            } else {
                charCounts[LATCH_TO_C40] += 4.0f / 3.0f;
            }

            if (isBasicLowerChar(c)) {
                charCounts[LATCH_TO_TEXT] += 2.0f / 3.0f;
            } else if (isExtended(c)) {
                charCounts[LATCH_TO_TEXT] += 8.0f / 3.0f;
            } else {
                charCounts[LATCH_TO_TEXT] += 4.0f / 3.0f;
            }

            if (isAlnumOrShift(c)) {
                charCounts[LATCH_TO_X12] += 2.0f / 3.0f;
            } else if (isExtended(c)) {
                charCounts[LATCH_TO_X12] += 13.0f / 3.0f;
            } else {
                charCounts[LATCH_TO_X12] += 10.0f / 3.0f;
            }

            // EDIFACT packs four values into three codewords, so a character from space to '^'
            // costs 3/4.
            if (inPrintableRange(c)) {
                charCounts[LATCH_TO_EDF] += 3.0f / 4.0f;
            } else if (isExtended(c)) {
                charCounts[LATCH_TO_EDF] += 17.0f / 4.0f;
            } else {
                charCounts[LATCH_TO_EDF] += 13.0f / 4.0f;
            }

            if (isSpecialCase()) {
                charCounts[LATCH_TO_BASE256] += 4.0f;
            } else {
                charCounts[LATCH_TO_BASE256] += 1.0f;
            }

            // From the fourth character on, the rounded costs are compared, and if no rule returns
            // the loop reads another character. From ASCII with "1234" the costs round to 2, 4, 4,
            // 4, 4 and 6, so ASCII is strictly cheapest and is returned.
            if (charsProcessed >= 4) {
                int[] charSeen = new int[6];
                byte[] charCount = new byte[6];
                findMinCost(charCounts, charSeen, Integer.MAX_VALUE, charCount);
                int minCount = sumCounts(charCount);

                if (charSeen[MODE_ASCII] < charSeen[LATCH_TO_BASE256] &&
                        charSeen[MODE_ASCII] < charSeen[LATCH_TO_C40] &&
                        charSeen[MODE_ASCII] < charSeen[LATCH_TO_TEXT] &&
                        charSeen[MODE_ASCII] < charSeen[LATCH_TO_X12] &&
                        charSeen[MODE_ASCII] < charSeen[LATCH_TO_EDF]) {

                    return MODE_ASCII;
                }
                // Base256 wins when it beats ASCII, or when none of C40, Text, X12 or EDIFACT
                // share the minimum, which leaves Base256 alone at the minimum or tied with ASCII.
                if (charSeen[LATCH_TO_BASE256] < charSeen[MODE_ASCII] ||
                        (charCount[LATCH_TO_C40] +
                                charCount[LATCH_TO_TEXT] +
                                charCount[LATCH_TO_X12] +
                                charCount[LATCH_TO_EDF]) == 0) {
                    return LATCH_TO_BASE256;
                }
                if (minCount == 1 && charCount[LATCH_TO_EDF] > 0) {
                    return LATCH_TO_EDF;
                }

                if (minCount == 1 && charCount[LATCH_TO_TEXT] > 0) {
                    return LATCH_TO_TEXT;
                }

                if (minCount == 1 && charCount[LATCH_TO_X12] > 0) {
                    return LATCH_TO_X12;
                }

                // C40 needs a lead of more than one codeword over ASCII, Base256, EDIFACT and
                // Text. Against X12 a strict lead wins, and a tie is settled by scanning ahead: a
                // CR, '*' or '>' before any non-X12 character selects X12, and otherwise C40.
                if (charSeen[LATCH_TO_C40] + 1 < charSeen[MODE_ASCII] &&
                        charSeen[LATCH_TO_C40] + 1 < charSeen[LATCH_TO_BASE256] &&
                        charSeen[LATCH_TO_C40] + 1 < charSeen[LATCH_TO_EDF] &&
                        charSeen[LATCH_TO_C40] + 1 < charSeen[LATCH_TO_TEXT]) {

                    if (charSeen[LATCH_TO_C40] < charSeen[LATCH_TO_X12]) {
                        return LATCH_TO_C40;
                    }
                    if (charSeen[LATCH_TO_C40] == charSeen[LATCH_TO_X12]) {
                        int p = startPos + charsProcessed + 1;
                        while (p < msg.length()) {
                            char tc = msg.charAt(p);
                            if (isShiftChar(tc)) {
                                return LATCH_TO_X12;
                            } else if (!isAlnumOrShift(tc)) {
                                break;
                            }
                            p++;
                        }
                        return LATCH_TO_C40;
                    }
                }
            }
        }
    }

    private static boolean isBasicLowerChar(char c) {
        return c == ' ' || c >= '0' && c <= '9' || c >= 'a' && c <= 'z';
    }

    private static boolean inPrintableRange(char c) {
        return c >= ' ' && c <= '^';
    }

    private static boolean isShiftChar(char c) {
        return c == '\r' || c == '*' || c == '>';
    }

    private static boolean isAlnumOrShift(char c) {
        return isShiftChar(c) || c == ' ' || c >= '0' && c <= '9' || c >= 'A' && c <= 'Z';
    }

    /**
     * Rounds each cost up into minDigits and returns the smallest, counting in charSeen how many
     * modes reach it; a new lower minimum clears the earlier counts. For ceilings 2, 4, 4, 4, 4, 6
     * it returns 2 with one count, at index 0.
     */
    private static int findMinCost(float[] charCounts, int[] minDigits,
                                   int minCount, byte[] charSeen) {
        Arrays.fill(charSeen, (byte) 0);

        for (int i = 0; i < 6; i++) {
            minDigits[i] = (int) Math.ceil(charCounts[i]);

            if (minCount > minDigits[i]) {
                minCount = minDigits[i];
                Arrays.fill(charSeen, (byte) 0);
            }
            if (minCount == minDigits[i]) {
                charSeen[i]++;
            }
        }
        return minCount;
    }

    /**
     * A total of 1 means a single cheapest mode.
     */
    private static int sumCounts(byte[] mins) {
        int sum = 0;
        for (int i = 0; i < 6; i++) {
            sum += mins[i];
        }
        return sum;
    }

    private static boolean isSpecialCase() {
        return false;
    }

    /**
     * Characters 128 to 255 carry the extra shift cost in every mode's estimate.
     */
    static boolean isExtended(char c) {
        return c >= '\u0080' && c <= '\u00FF';
    }

    private static boolean isUpperCaseOrDigit(char c) {
        return c == ' ' || c >= '0' && c <= '9' || c >= 'A' && c <= 'Z';
    }

    static boolean isDigit(char ch) {
        return ch >= '0' && ch <= '9';
    }

    /**
     * Counts consecutive digits from startPos, for example 2 for "12a" at 0; a start at or past
     * the end gives 0.
     */
    public static int countLeadingDigits(CharSequence msg, int startPos) {
        int count = 0;
        int length = msg.length();

        if (startPos < length) {
            char c = msg.charAt(startPos);
            while (isDigit(c) && startPos < length) {
                count++;
                startPos++;
                if (startPos < length) {
                    c = msg.charAt(startPos);
                }
            }
        }
        return count;
    }

    /**
     * Left-pads the code point to four hex digits, so 0xe9 becomes "00e9".
     */
    static void throwBadChar(char currentChar) {
        String hex = Integer.toHexString(currentChar);
        String padding = "0000".substring(0, 4 - hex.length()) + hex;
        throw new IllegalArgumentException("" + currentChar + "" + padding + ')');
    }

}
