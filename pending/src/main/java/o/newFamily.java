/*
 * Parses a MessageType from either a getFloats input or a protobuf ByteString, each with an
 * extension registry, throwing InvalidProtocolBufferException on bad data.
 */
package o;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

public interface newFamily<MessageType> {
    MessageType InstrumentAction(getFloats input, PathSegment extensionRegistry) throws InvalidProtocolBufferException;

    MessageType valueOf(ByteString input, PathSegment extensionRegistry) throws InvalidProtocolBufferException;
}
