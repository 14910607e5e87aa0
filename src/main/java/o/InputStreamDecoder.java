/*
 * Converter that exposes a byte array as an InputStream; ByteArrayInputStream reads the array
 * directly without copying it, and closing it has no effect.
 */
package o;
import com.bumptech.glide.load.model.ByteArrayLoader;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

class InputStreamDecoder implements ByteArrayLoader.Converter<InputStream> {
   @Override
   public Class<InputStream> getDataClass() {
      return InputStream.class;
   }

   @Override
   public InputStream convert(byte[] bytes) {
      return new ByteArrayInputStream(bytes);
   }
}
