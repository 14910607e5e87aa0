/*
 * Wraps a default message instance with an encoded info string and object array, decoding flag
 * bits from the start of the string to report proto2 or proto3 syntax and message-set wire format.
 */
package app;

import com.google.protobuf.MessageLite;
import com.google.protobuf.ProtoSyntax;

public final class EncodedMessageLayout implements MessageLayout {
    private final MessageLite message;
    private final int flags;
    private final String info;
    private final Object[] objects;

    public EncodedMessageLayout(MessageLite message, String info, Object[] objects) {
        this.message = message;
        this.info = info;
        this.objects = objects;
        char charAt = info.charAt(0);
        // Leading characters at or above 0xD800 carry the flags in 13-bit chunks.
        if (charAt >= '\ud800') {
            int i = charAt & '\u1fff';
            int i2 = 1;
            int i3 = 13;
            while (true) {
                char charAt2 = info.charAt(i2);
                if (charAt2 < '\ud800') {
                    this.flags = (charAt2 << i3) | i;
                    return;
                } else {
                    i |= (charAt2 & '\u1fff') << i3;
                    i3 += 13;
                    i2++;
                }
            }
        } else {
            this.flags = charAt;
        }
    }

    String getInfo() {
        return this.info;
    }

    Object[] getObjects() {
        return this.objects;
    }

    @Override
    public MessageLite getDefaultInstance() {
        return this.message;
    }

    @Override
    public ProtoSyntax getSyntax() {
        // Bit 0 set means proto2, otherwise proto3; bit 1 marks message-set format.
        return (this.flags & 1) == 1 ? ProtoSyntax.PROTO2 : ProtoSyntax.PROTO3;
    }

    @Override
    public boolean isMessageSetWireFormat() {
        return (this.flags & 2) == 2;
    }
}
