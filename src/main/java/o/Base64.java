/*
 * Encodes bytes to Base64 text using either the padded standard alphabet or the unpadded URL-safe
 * alphabet, and decodes either form back to bytes. Decoding first normalizes the input: it pads it
 * to a multiple of four valid characters and rewrites '-' and '_' to '+' and '/'. A single
 * standard lookup table then serves both forms. The two static decode tables are built once, and
 * every method is static.
 */
package o;

import java.util.Arrays;

public final class Base64 {

	private static final char[] STANDARD_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
	private static final char[] URL_SAFE_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".toCharArray();
	/**
	 * Reverse lookup indexed by character code: it gives the 6-bit value, or -1 for a character
	 * outside the alphabet.
	 */
	private static final int[] STANDARD_DECODE = new int[256];
	private static final int[] URL_SAFE_DECODE = new int[256];
	
	private static final char PADDING_CHAR = '=';

    static {
    	// The padding character maps to 0 in both tables, so '=' counts as valid and adds only
    	// zero bits when decoded.
    	Arrays.fill(STANDARD_DECODE, -1);
		for (int i = 0, length = STANDARD_ALPHABET.length; i < length; ++i) STANDARD_DECODE[STANDARD_ALPHABET[i]] = i;
		STANDARD_DECODE[PADDING_CHAR] = 0;
		
		Arrays.fill(URL_SAFE_DECODE, -1);
		for (int i = 0, length = URL_SAFE_ALPHABET.length; i < length; ++i) URL_SAFE_DECODE[URL_SAFE_ALPHABET[i]] = i;
		URL_SAFE_DECODE[PADDING_CHAR] = 0;
	}

	Base64() {
		// hide implicit constructor, to prevent instantiating the class
	}
	
	/**
	 * Standard output is padded to whole 4-character groups, while URL-safe output adds one
	 * character more than the leftover byte count. For 4 bytes, URL-safe gives 4 + 2 = 6 and
	 * standard gives 8.
	 */
	public static int encodedLength(int byteCount, boolean urlSafe) {
        if (byteCount == 0) return 0;
        if (urlSafe) return ((byteCount / 3) * 4) + (byteCount % 3 == 0 ? 0 : byteCount % 3 + 1);
        return ((byteCount - 1) / 3 + 1) << 2;
	}

	public static String normalize(String encoded) {
		final int encodedCount = encoded.length();
		// Characters that fail countInvalid are left out of the group count. For "QQ", 2 valid
		// characters need 2 padding characters, giving "QQ==".
		final int paddingCount = (4 - (encodedCount - countInvalid(encoded)) % 4) % 4;
		final char[] chars = new char[encodedCount + paddingCount];
		encoded.getChars(0, encodedCount, chars, 0);
		for (int i = 0; i < paddingCount; ++i) chars[encodedCount + i] = PADDING_CHAR;
		// Only the original characters are rewritten, so the appended padding stays untouched.
		for (int i = 0; i < encodedCount; ++i) {
			final char c = chars[i];
			if (c == '_') { chars[i] = '/'; continue; }
			if (c == '-') { chars[i] = '+'; continue; }
		}
		return new String(chars);
	}

	public static int countInvalid(String encoded) {
		int invalid = 0;
		for (int i = 0; i < encoded.length(); ++i) {
			final char c = encoded.charAt(i);
			// A character counts as invalid only if neither alphabet knows it, or if its code is
			// 256 or above.
			if (c >= STANDARD_DECODE.length || STANDARD_DECODE[c] == -1 && URL_SAFE_DECODE[c] == -1) ++invalid;
		}
		return invalid;
	}

	public static char[] encodeChars(byte[] bytes, boolean urlSafe) {
		final int len = bytes != null ? bytes.length : 0;
		if (len == 0) return new char[0];
		// The number of bytes that fill whole 3-byte groups. The 1 or 2 leftover bytes are encoded
		// after the loop.
		final int ceiling = len / 3 * 3;
		final int encodedLength = encodedLength(len, urlSafe);
		final char[] result = new char[encodedLength];

	    for (int i = 0, out = 0; i < ceiling; ) {
	    	// Three bytes are packed into 24 bits and split into four 6-bit indices, from the most
	    	// significant bits down.
	    	final int val = (bytes[i++] & 0xff) << 16 | (bytes[i++] & 0xff) << 8 | bytes[i++] & 0xff;
	    	if (urlSafe) {
	    		result[out++] = URL_SAFE_ALPHABET[val >>> 18 & 0x3f];
	    		result[out++] = URL_SAFE_ALPHABET[val >>> 12 & 0x3f];
	    		result[out++] = URL_SAFE_ALPHABET[val >>> 6 & 0x3f];
	    		result[out++] = URL_SAFE_ALPHABET[val & 0x3f];
	    	} else {
	    		result[out++] = STANDARD_ALPHABET[val >>> 18 & 0x3f];
	    		result[out++] = STANDARD_ALPHABET[val >>> 12 & 0x3f];
	    		result[out++] = STANDARD_ALPHABET[val >>> 6 & 0x3f];
	    		result[out++] = STANDARD_ALPHABET[val & 0x3f];
	    	}
	    }
		
		int remainder = len - ceiling; 
		if (remainder > 0) {
			// The leftover bytes are aligned so that 6-bit groups sit at shifts 12, 6 and 0. For a
			// single byte 0x41, val is 0x10400, which gives indices 16 and 16, so the output is
			// "QQ==".
			int val = (bytes[ceiling] & 0xff) << 10 | (remainder == 2 ? (bytes[len - 1] & 0xff) << 2 : 0);
			if (urlSafe) {
				if (remainder == 2) {
					result[encodedLength - 3] = URL_SAFE_ALPHABET[val >> 12];
					result[encodedLength - 2] = URL_SAFE_ALPHABET[val >>> 6 & 0x3f];
					result[encodedLength - 1] = URL_SAFE_ALPHABET[val & 0x3f];
				} else {
					result[encodedLength - 2] = URL_SAFE_ALPHABET[val >> 12];
					result[encodedLength - 1] = URL_SAFE_ALPHABET[val >>> 6 & 0x3f];
				}
			}  else {
				result[encodedLength - 4] = STANDARD_ALPHABET[val >> 12];
				result[encodedLength - 3] = STANDARD_ALPHABET[val >>> 6 & 0x3f];
				// A single leftover byte yields two characters followed by two '=' characters. Two
				// leftover bytes yield three characters and one '='.
				result[encodedLength - 2] = remainder == 2 ? STANDARD_ALPHABET[val & 0x3f] : PADDING_CHAR;
				result[encodedLength - 1] = PADDING_CHAR;
			}
		}
		
		return result;
	}

	public static String encode(final byte[] bytes, final boolean urlSafe) {
		return new String(encodeChars(bytes, urlSafe));
	}

	public static byte[] decode(final String s) {
		if (s == null || s.isEmpty()) return new byte[0];
		final String encoded = normalize(s);
		int encodedCount = encoded.length();
		final int validCount = encodedCount - countInvalid(encoded);
		if (validCount % 4 != 0) return new byte[0];

		// count trailing padding characters
		int paddingCount = 0;
		// Scanning from the end, the loop passes over characters that decode to 0 or less
		// (padding, 'A' and invalid ones) and counts only the '=' characters. It stops at the
		// first character with a positive value, or at index 1.
		for (int i = encodedCount; i > 1 && decodeValue(encoded.charAt(--i)) <= 0; )
			if (encoded.charAt(i) == PADDING_CHAR) ++paddingCount;

		// Each valid character carries 6 bits, minus one byte per '='. "QQ==" gives 4 * 6 / 8 - 2
		// = 1 byte.
		final int resultLength = (validCount * 6 >> 3) - paddingCount;
		final byte[] result = new byte[resultLength];
		for (int out = 0, in = 0; out < resultLength; ) {
			int val = 0;
			for (int xOff = 0; xOff < 4; ++xOff, ++in) {
				final int value = decodeValue(encoded.charAt(in));
				// Invalid characters are skipped by undoing the group increment, so they occupy an
				// input slot but never a bit position. "QQ==" builds 0x410000, whose top byte is
				// 0x41.
				if (value >= 0) val |= value << 6 * (4 - xOff - 1);
				else --xOff;
			}
			result[out++] = (byte) (val >> 16);
			if (out >= resultLength) continue;
			result[out++] = (byte) (val >> 8);
			if (out >= resultLength) continue;
			result[out++] = (byte) val;
		}
		return result;
	}

	private static int decodeValue(char c) {
		// After normalize, only the standard table is needed. Codes of 256 or above decode as -1,
		// the same as any unknown character.
		return c < STANDARD_DECODE.length ? STANDARD_DECODE[c] : -1;
	}

}
