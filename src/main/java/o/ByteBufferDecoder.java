/*
 * Converter that exposes a byte array as a ByteBuffer; wrap shares the array, so later changes to
 * the bytes show through the buffer.
 */
package o;
import com.bumptech.glide.load.model.ByteArrayLoader;

import java.nio.ByteBuffer;

class ByteBufferDecoder implements ByteArrayLoader.Converter<ByteBuffer> {
   @Override
   public Class<ByteBuffer> getDataClass() {
      return ByteBuffer.class;
   }

   @Override
   public ByteBuffer convert(byte[] bytes) {
      return ByteBuffer.wrap(bytes);
   }
}
