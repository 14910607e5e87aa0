package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ProtoSyntax;
import org.junit.Test;

public class EncodedMessageLayoutTest {

    /** The info string's first flags say proto2 (bit 0) and message-set wire format (bit 1); a run of high characters carries them in 13-bit pieces. */
    @Test
    public void readsSyntaxAndWireFormatFromTheInfoFlags() {
        EncodedMessageLayout proto2 = new EncodedMessageLayout(null, "\u0001\u0000", new Object[0]);
        assertEquals(ProtoSyntax.PROTO2, proto2.getSyntax());
        assertFalse(proto2.isMessageSetWireFormat());

        EncodedMessageLayout messageSet = new EncodedMessageLayout(null, "\u0002", new Object[0]);
        assertEquals(ProtoSyntax.PROTO3, messageSet.getSyntax());
        assertTrue(messageSet.isMessageSetWireFormat());

        EncodedMessageLayout longFlags = new EncodedMessageLayout(null, "\ue003\ud801\u0000", new Object[0]);
        assertEquals(ProtoSyntax.PROTO2, longFlags.getSyntax());
        assertTrue(longFlags.isMessageSetWireFormat());
    }
}
