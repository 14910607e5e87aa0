package app;

import com.google.protobuf.MessageLite;
import com.google.protobuf.ProtoSyntax;

/**
 * A message's layout as the generated code describes it: its default instance, its syntax and
 * whether it uses the message-set wire format. Written from {@link EncodedMessageLayout}.
 */
public interface MessageLayout {
    MessageLite getDefaultInstance();

    ProtoSyntax getSyntax();

    boolean isMessageSetWireFormat();
}
