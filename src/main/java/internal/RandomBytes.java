/*
 * Fills a byte array of the requested length from an entropy source. When one draw holds enough
 * bits, its first bytes are copied. Otherwise the code draws repeatedly, advancing entropySize / 8
 * bytes each time and cutting off the last draw. For example, 40 bytes from a 256-bit source takes
 * two draws: 32 bytes, then 8.
 */
package internal;

import org.bouncycastle.crypto.prng.EntropySource;

public class RandomBytes {
   public static byte[] fillBytes(EntropySource rand, int targetByteSize)
   {
      byte[] rv = new byte[targetByteSize];
      if ((targetByteSize * 8) <= rand.entropySize())
      {
         System.arraycopy(rand.getEntropy(), 0, rv, 0, rv.length);
      }
      else
      {
         int pos = 0;
         int size = rand.entropySize() / 8;

         while (pos < rv.length)
         {
            byte[] bytes = rand.getEntropy();
            if (bytes.length <= rv.length - pos)
            {
               System.arraycopy(bytes, 0, rv, pos, bytes.length);
            }
            else
            {
               System.arraycopy(bytes, 0, rv, pos, rv.length - pos);
            }

            pos += size;
         }
      }
      return rv;
   }
}
