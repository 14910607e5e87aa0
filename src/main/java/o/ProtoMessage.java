/*
 * Declares a protobuf-lite style message contract. It covers serialization to a CodedOutputStream,
 * a byte array or a ByteString, size reporting and parser access. A nested Builder can merge bytes
 * or another message and build complete or partial instances.
 */
package o;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public interface ProtoMessage extends MessageLiteOrBuilder {

    void writeTo(CodedOutputStream codedOutputStream) throws IOException;

    int getSerializedSize();

    Builder newBuilderForType();

    Builder toBuilder();

    byte[] toByteArray();

    ByteString toByteString();

    Parser<? extends ProtoMessage> getParserForType();

    public static interface Builder extends MessageLiteOrBuilder, Cloneable {

        ProtoMessage build();

        ProtoMessage buildPartial();

        Builder mergeFrom(byte[] bytes) throws InvalidProtocolBufferException;

        Builder mergeFrom(ProtoMessage message);
    }
}
