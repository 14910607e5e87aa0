package o;

/**
 * Computes a MAC over a record header plus data and cuts it to maxLength bytes.
 */
public class AbstractFrameCipher
  implements FrameCipher
{
  protected final int blockSize;
  protected final CipherContext key;
  protected final int maxLength;
  protected final MacFunction owner;
  protected final int tagSize;
  
  public AbstractFrameCipher(CipherContext context, MacFunction mac)
  {
    this.key = context;
    this.owner = mac;
    this.maxLength = computeMaxLength(context, mac);
    this.blockSize = mac.getBlockSize();
    // A legacy context with a 20-byte output uses 4. Otherwise the value is blockSize / 8.
    if (ProtocolChecks.isLegacy(context) && mac.getOutputSize() == 20) {
      this.tagSize = 4;
    } else {
      this.tagSize = this.blockSize / 8;
    }
  }
  
  protected static int computeMaxLength(CipherContext context, HashFunction function)
  {
    int size = function.getOutputSize();
    if (context.getSecurityParameters().isTruncatedOutput()) {
      // A 32-byte output is cut to 10 when truncation is on.
      size = Math.min(size, 10);
    }
    return size;
  }
  
  @Override
  public byte[] encrypt(long sequence, short type, byte[] data, int offset, int length)
  {
    VersionInfo version = this.key.getVersion();
    boolean legacy = version.isLegacy();
    int headerLength;
    if (legacy) {
      headerLength = 11;
    } else {
      headerLength = 13;
    }
    byte[] header = new byte[headerLength];
    ByteWriter.writeUint64(sequence, header, 0);
    ByteWriter.writeUint8(type, header, 8);
    if (!legacy) {
      ByteWriter.writeVersion(version, header, 9);
    }
    // The length goes in the last two header bytes: sequence(8), type(1), [version(2)], length(2),
    // which gives 11 or 13 bytes.
    ByteWriter.writeUint16(length, header, headerLength - 2);
    this.owner.update(header, 0, headerLength);
    this.owner.update(data, offset, length);
    return trim(this.owner.doFinal());
  }
  
  @Override
  public byte[] encryptAndPad(long sequence, short type, byte[] data, int offset, int length, int fullLength, byte[] padding)
  {
    byte[] result = encrypt(sequence, type, data, offset, length);
    int headerLength;
    if (ProtocolChecks.isLegacy(this.key)) {
      headerLength = 11;
    } else {
      headerLength = 13;
    }
    // Feeds the blocks that fullLength would need beyond the real length
    int extraBlocks = blocksFor(fullLength + headerLength) - blocksFor(headerLength + length);
    while (--extraBlocks >= 0) {
      this.owner.update(padding, 0, this.blockSize);
    }
    // These updates only add work. reset discards them, so result is unaffected.
    this.owner.update(padding, 0, 1);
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
    return ByteArrays.truncate(bytes, this.maxLength);
  }
}
