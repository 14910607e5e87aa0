/*
 * Static helpers that append a byte array, or an int or short in big-endian order, to an Okio
 * Buffer.
 */
package o;

import okio.Buffer;

class ByteWriters {

    static void writeBytes(byte[] bytes, Buffer sink) {
        sink.write(bytes, 0, bytes.length);
    }

    static void writeInt(int value, Buffer sink) {
        // The most significant byte goes first, so 0x01020304 is written as 01 02 03 04.
        sink.writeByte((byte) (value >>> 24));
        sink.writeByte((byte) (value >>> 16));
        sink.writeByte((byte) (value >>> 8));
        sink.writeByte((byte) value);
    }

    static void writeShort(short value, Buffer sink) {
        sink.writeByte((byte) (value >>> 8));
        sink.writeByte((byte) value);
    }
}
