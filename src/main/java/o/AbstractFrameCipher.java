/*
 * Computes a record MAC with a TlsHMAC over a sequence/type/version/length header followed by the
 * record bytes, then cuts the result to maxLength. encryptAndPad first takes the real MAC through
 * encrypt, then feeds extra padding blocks into the same MAC before resetting it, so the number of
 * blocks processed follows fullLength rather than length.
 */
package o;

import java.util.Arrays;

import org.bouncycastle.tls.ProtocolVersion;
import org.bouncycastle.tls.TlsUtils;
import org.bouncycastle.tls.crypto.TlsCryptoParameters;
import org.bouncycastle.tls.crypto.TlsHMAC;
import org.bouncycastle.tls.crypto.TlsMAC;
import org.bouncycastle.tls.crypto.impl.TlsImplUtils;

public class AbstractFrameCipher
  implements FrameCipher
{
  protected final int blockSize;
  protected final TlsCryptoParameters key;
  protected final int maxLength;
  protected final TlsHMAC owner;
  protected final int tagSize;
  
  public AbstractFrameCipher(TlsCryptoParameters context, TlsHMAC mac)
  {
    this.key = context;
    this.owner = mac;
    // Full MAC length, capped at 10 bytes when truncated HMAC was negotiated; trim cuts to it.
    this.maxLength = computeMaxLength(context, mac);
    this.blockSize = mac.getInternalBlockSize();
    // tagSize is added before dividing in blocksFor: 4 for a 20-byte MAC under SSL, otherwise an
    // eighth of the block, e.g. 8 for a 64-byte block.
    if (TlsImplUtils.isSSL(context) && mac.getMacLength() == 20) {
      this.tagSize = 4;
    } else {
      this.tagSize = this.blockSize / 8;
    }
  }
  
  protected static int computeMaxLength(TlsCryptoParameters context, TlsMAC function)
  {
    int size = function.getMacLength();
    if (context.getSecurityParametersHandshake().isTruncatedHMac()) {
      size = Math.min(size, 10);
    }
    return size;
  }
  
  @Override
  public byte[] encrypt(long sequence, short type, byte[] data, int offset, int length)
  {
    ProtocolVersion version = this.key.getServerVersion();
    boolean legacy = version.isSSL();
    int headerLength;
    if (legacy) {
      headerLength = 11;
    } else {
      headerLength = 13;
    }
    byte[] header = new byte[headerLength];
    TlsUtils.writeUint64(sequence, header, 0);
    TlsUtils.writeUint8(type, header, 8);
    if (!legacy) {
      TlsUtils.writeVersion(version, header, 9);
    }
    TlsUtils.writeUint16(length, header, headerLength - 2);
    this.owner.update(header, 0, headerLength);
    this.owner.update(data, offset, length);
    return trim(this.owner.calculateMAC());
  }
  
  @Override
  public byte[] encryptAndPad(long sequence, short type, byte[] data, int offset, int length, int fullLength, byte[] padding)
  {
    byte[] result = encrypt(sequence, type, data, offset, length);
    int headerLength;
    if (TlsImplUtils.isSSL(this.key)) {
      headerLength = 11;
    } else {
      headerLength = 13;
    }
    // Feeds the blocks that fullLength would need beyond the real length
    int extraBlocks = blocksFor(fullLength + headerLength) - blocksFor(headerLength + length);
    while (--extraBlocks >= 0) {
      this.owner.update(padding, 0, this.blockSize);
    }
    this.owner.update(padding, 0, 1);
    // The returned MAC was taken in encrypt; the reset clears the padding input.
    this.owner.reset();
    return result;
  }
  
  @Override
  public int getMaxLength()
  {
    return this.maxLength;
  }
  
  protected int blocksFor(int length)
  {
    return (length + this.tagSize) / this.blockSize;
  }
  
  protected byte[] trim(byte[] bytes)
  {
    if (bytes.length <= this.maxLength) {
      return bytes;
    }
    return Arrays.copyOf(bytes, this.maxLength);
  }
}
