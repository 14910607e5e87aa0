/*
 * A StreamPair that closes one separate Closeable when its underlying streams are closed. It also
 * reports a renegotiation policy that depends on a system property.
 */
package app;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class ClosingStreamPair extends StreamPair {
   /**
    * Read once, when the class loads; it is false unless the property is set to true.
    */
   private static final boolean acceptRenegotiation = PropertyUtils.getBooleanProperty("org.bouncycastle.jsse.client.acceptRenegotiation", false);
   private final Closeable closeable;

   ClosingStreamPair(InputStream input, OutputStream output, Closeable closeable) {
      super(input, output);
      this.closeable = closeable;
   }

   @Override
   protected int getRenegotiationPolicy() {
      // Returns 2 when the property is set and 0 otherwise.
      return acceptRenegotiation ? 2 : 0;
   }

   @Override
   protected void closeUnderlying() throws IOException {
      this.closeable.close();
   }
}
