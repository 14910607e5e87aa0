/*
 * Maps UnknownFieldSchemaBase's Object-typed operations onto the UnknownFields kept in a
 * GeneratedMessageLite's unknownFields field. Each override casts its arguments and hands them to
 * a typed helper, which calls UnknownFields or reads or writes that field. Message-level methods
 * take the message itself, while the add and write methods take the UnknownFields instance. Every
 * stored field is keyed by a protobuf wire tag built from the field number and a wire type, and
 * unknown fields are kept rather than discarded.
 */
package internal;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.WireFormat;
import com.google.protobuf.Writer;

import java.io.IOException;

class UnknownFieldSchema extends UnknownFieldSchemaBase {
    @Override // internal.UnknownFieldSchemaBase
    void makeImmutable(Object obj) {
        // If the message still holds the shared default instance, that shared object is the one
        // that is made immutable.
        getUnknownFields(obj).makeImmutable();
    }

    UnknownFields createUnknownFields() {
        return UnknownFields.newInstance();
    }

    int computeSerializedSize(UnknownFields fields) {
        return fields.getSerializedSize();
    }

    int computeSerializedSizeAsMessageSet(UnknownFields fields) {
        return fields.getSerializedSizeAsMessageSet();
    }

    UnknownFields getUnknownFields(Object obj) {
        // The cast throws ClassCastException for any object that is not a GeneratedMessageLite.
        return ((GeneratedMessageLite) obj).unknownFields;
    }

    void setUnknownFields(Object obj, UnknownFields fields) {
        ((GeneratedMessageLite) obj).unknownFields = fields;
    }

    // The shared default instance is swapped for a fresh one stored on the message.
    UnknownFields ensureUnknownFields(Object obj) {
        UnknownFields fields = getUnknownFields(obj);
        // This is an identity check, so only the shared default is replaced; any other instance,
        // even an empty one, is returned and then mutated in place.
        if (fields == UnknownFields.getDefaultInstance()) {
            UnknownFields created = UnknownFields.newInstance();
            setUnknownFields(obj, created);
            return created;
        }
        return fields;
    }

    void storeVarint(UnknownFields fields, int number, long value) {
        // Wire type 0 is varint; the tag puts the type in the low three bits, so field 5 gives (5
        // << 3) | 0 = 40.
        fields.storeField(WireFormat.makeTag(number, 0), Long.valueOf(value));
    }

    void storeFixed32(UnknownFields fields, int number, int value) {
        // Wire type 5 is fixed 32-bit, so field 5 gives tag 45, and the int is stored boxed.
        fields.storeField(WireFormat.makeTag(number, 5), Integer.valueOf(value));
    }

    @Override // internal.UnknownFieldSchemaBase
    void addVarint(Object obj, int number, long value) {
        // Here obj is the UnknownFields being filled, not a message, unlike the methods that call
        // getUnknownFields.
        storeVarint((UnknownFields) obj, number, value);
    }

    void storeFixed64(UnknownFields fields, int number, long value) {
        // Wire type 1 is fixed 64-bit, so field 2 gives tag (2 << 3) | 1 = 17.
        fields.storeField(WireFormat.makeTag(number, 1), Long.valueOf(value));
    }

    @Override // internal.UnknownFieldSchemaBase
    void addFixed64(Object obj, int number, long value) {
        storeFixed64((UnknownFields) obj, number, value);
    }

    @Override // internal.UnknownFieldSchemaBase
    void addLengthDelimited(Object obj, int number, ByteString byteString) {
        storeLengthDelimited((UnknownFields) obj, number, byteString);
    }

    void storeLengthDelimited(UnknownFields fields, int number, ByteString byteString) {
        // Wire type 2 is length-delimited, and the ByteString is stored as given.
        fields.storeField(WireFormat.makeTag(number, 2), byteString);
    }

    @Override // internal.UnknownFieldSchemaBase
    void addGroup(Object obj, int number, Object group) {
        storeGroup((UnknownFields) obj, number, (UnknownFields) group);
    }

    void storeGroup(UnknownFields fields, int number, UnknownFields group) {
        // Wire type 3 marks a group start, and the group's own fields are kept as a nested
        // UnknownFields.
        fields.storeField(WireFormat.makeTag(number, 3), group);
    }

    UnknownFields toImmutable(UnknownFields fields) {
        // This changes the given instance and returns that same object, not a copy.
        fields.makeImmutable();
        return fields;
    }

    void writeFields(UnknownFields fields, Writer writer) throws IOException {
        fields.writeTo(writer);
    }

    void writeFieldsAsMessageSet(UnknownFields fields, Writer writer) throws IOException {
        fields.writeAsMessageSetTo(writer);
    }

    @Override // internal.UnknownFieldSchemaBase
    void writeAsMessageSetTo(Object obj, Writer writer) throws IOException {
        writeFieldsAsMessageSet((UnknownFields) obj, writer);
    }

    @Override // internal.UnknownFieldSchemaBase
    Object getFromMessage(Object obj) {
        return getUnknownFields(obj);
    }

    @Override // internal.UnknownFieldSchemaBase
    Object newBuilder() {
        return createUnknownFields();
    }

    @Override // internal.UnknownFieldSchemaBase
    void setToMessage(Object obj, Object other) {
        setUnknownFields(obj, (UnknownFields) other);
    }

    @Override // internal.UnknownFieldSchemaBase
    void writeTo(Object obj, Writer writer) throws IOException {
        writeFields((UnknownFields) obj, writer);
    }

    @Override // internal.UnknownFieldSchemaBase
    Object getMutableUnknownFields(Object obj) {
        return toImmutable((UnknownFields) obj);
    }

    @Override // internal.UnknownFieldSchemaBase
    int getSerializedSize(Object obj) {
        return computeSerializedSize((UnknownFields) obj);
    }

    @Override // internal.UnknownFieldSchemaBase
    int getSerializedSizeAsMessageSet(Object obj) {
        return computeSerializedSizeAsMessageSet((UnknownFields) obj);
    }

    @Override // internal.UnknownFieldSchemaBase
    Object getBuilderFromMessage(Object obj) {
        // Calling this can replace the message's unknownFields as a side effect, so the returned
        // instance is the one the message now holds.
        return ensureUnknownFields(obj);
    }

    @Override // internal.UnknownFieldSchemaBase
    Object merge(Object obj, Object other) {
        return mergeFields((UnknownFields) obj, (UnknownFields) other);
    }

    UnknownFields mergeFields(UnknownFields fields, UnknownFields other) {
        // When other equals the default instance, fields is returned unchanged and mergeOf is
        // never called; callers must store the returned value, since otherwise it can be a
        // different object.
        return !other.equals(UnknownFields.getDefaultInstance()) ? UnknownFields.mergeOf(fields, other) : fields;
    }

    @Override // internal.UnknownFieldSchemaBase
    boolean shouldDiscardUnknownFields() {
        // Returning false makes the base keep every unrecognised field.
        return false;
    }

    @Override // internal.UnknownFieldSchemaBase
    void addFixed32(Object obj, int number, int value) {
        storeFixed32((UnknownFields) obj, number, value);
    }

    @Override // internal.UnknownFieldSchemaBase
    void setBuilderToMessage(Object obj, Object other) {
        // This has the same effect as setToMessage, since both end in setUnknownFields.
        assignUnknownFields(obj, (UnknownFields) other);
    }

    void assignUnknownFields(Object obj, UnknownFields fields) {
        setUnknownFields(obj, fields);
    }
}
