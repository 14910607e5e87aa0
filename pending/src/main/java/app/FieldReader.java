/*
 * Declares a pull-style reader for protobuf-encoded fields: a caller reads a tag, then the
 * matching scalar, string, bytes, message, list or map value, and can test for the end of input.
 * Nested messages are built from a class, a MessageCodec or map entry metadata, each passed an
 * ExtensionLookup. List readers return nothing and fill the list the caller hands in.
 */
package app;

import com.google.protobuf.ByteString;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface FieldReader {
    /**
     * Unlike the value readers, readTag declares no IOException, so an implementation cannot raise
     * a checked failure here.
     */
    int readTag();

    double readDouble() throws IOException;

    float readFloat() throws IOException;

    long readUInt64() throws IOException;

    long readInt64() throws IOException;

    int readInt32() throws IOException;

    long readFixed64() throws IOException;

    int readFixed32Value() throws IOException;

    boolean readBool() throws IOException;

    String readString() throws IOException;

    /**
     * Group readers are deprecated, in line with the deprecated group encoding of the protobuf
     * wire format; the message readers below take the same arguments.
     */
    @Deprecated
    <T> T readGroup(Class<T> clazz, ExtensionLookup extensions) throws IOException;

    <T> T readMessage(Class<T> clazz, ExtensionLookup extensions) throws IOException;

    <T> T readMessageWith(MessageCodec<T> type, ExtensionLookup extensions) throws IOException;

    @Deprecated
    <T> T readGroupWith(MessageCodec<T> type, ExtensionLookup extensions) throws IOException;

    ByteString readBytes() throws IOException;

    int readUInt32() throws IOException;

    int readEnum() throws IOException;

    int readSFixed32() throws IOException;

    long readSFixed64() throws IOException;

    /**
     * The sint readers match protobuf's zigzag-encoded signed types, while the fixed and sfixed
     * readers match its fixed-width encodings.
     */
    int readSInt32() throws IOException;

    long readSInt64() throws IOException;

    void readDoubleList(List<Double> list) throws IOException;
    void readFloatList(List<Float> list) throws IOException;
    void readUInt64List(List<Long> list) throws IOException;
    void readInt64List(List<Long> list) throws IOException;
    void readInt32List(List<Integer> list) throws IOException;
    void readFixed64List(List<Long> list) throws IOException;
    void readFixed32List(List<Integer> list) throws IOException;
    void readBoolList(List<Boolean> list) throws IOException;
    void readStringList(List<String> list) throws IOException;
    void readBytesList(List<String> list) throws IOException;
    void readUInt32List(List<Integer> list) throws IOException;
    void readEnumList(List<Integer> list) throws IOException;
    void readSFixed32List(List<Integer> list) throws IOException;
    void readSFixed64List(List<Long> list) throws IOException;
    void readSInt32List(List<Integer> list) throws IOException;
    void readSInt64List(List<Long> list) throws IOException;
    <T> void readMessageList(List<T> list, MessageCodec<T> type, ExtensionLookup extensions) throws IOException;
    @Deprecated
    <T> void readGroupList(List<T> list, MessageCodec<T> type, ExtensionLookup extensions) throws IOException;

    <K, V> void readMap(Map<K, V> map, MapEntryCodec.Metadata<K, V> metadata, ExtensionLookup extensions) throws IOException;

    /**
     * isAtEnd lets a caller end a readTag loop once input is exhausted; readRawVarint32 reads a
     * 32-bit varint directly.
     */
    boolean isAtEnd() throws IOException;
    int readRawVarint32() throws IOException;
    void readByteStringList(List<ByteString> list) throws IOException;
    String readUtf8() throws IOException;
}
