/*
 * Builds and parses MP4 'pssh' boxes in big-endian order: size, type, version and flags, a 16-byte
 * system UUID, an optional key-id list, then a data size and the data. The public parse helpers
 * all call parsePsshAtom, which returns null whenever the size, type, version or data length do
 * not check out. Each helper then maps null to its own fallback: false, null, -1 or null.
 */
package o;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.mp4.BoxParser;

import java.nio.ByteBuffer;
import java.util.UUID;

public final class PsshAtomUtil {
  public static byte[] buildPsshAtom(UUID systemId, byte[] data) {
    return buildPsshAtom(systemId, null, data);
  }
  
  public static byte[] buildPsshAtom(UUID systemId, UUID[] keyIds, byte[] data) {
    // 32 bytes cover the size, type, version/flags, the 16-byte system id and the data-size field;
    // for example, 10 data bytes and 2 key ids give 32 + 10 + 4 + 32 = 78.
    int psshBoxLength = 32 + ((data != null) ? data.length : 0);
    if (keyIds != null)
      psshBoxLength += 4 + 16 * keyIds.length; 
    ByteBuffer psshBox = ByteBuffer.allocate(psshBoxLength);
    psshBox.putInt(psshBoxLength);
    // box type "pssh"
    psshBox.putInt(1886614376);
    // Key ids need version 1 in the top byte of the full-box header, with the flags left at 0.
    psshBox.putInt((keyIds != null) ? 16777216 : 0);
    psshBox.putLong(systemId.getMostSignificantBits());
    psshBox.putLong(systemId.getLeastSignificantBits());
    if (keyIds != null) {
      psshBox.putInt(keyIds.length);
      for (UUID keyId : keyIds) {
        psshBox.putLong(keyId.getMostSignificantBits());
        psshBox.putLong(keyId.getLeastSignificantBits());
      } 
    } 
    // When data is null or empty, nothing is written here, and the last 4 bytes stay zero from
    // allocation, so they read back as a data size of 0.
    if (data != null && data.length != 0) {
      psshBox.putInt(data.length);
      psshBox.put(data);
    } 
    return psshBox.array();
  }
  
  public static boolean isPsshAtom(byte[] psshData) {
    return (parsePsshAtom(psshData) != null);
  }
  
  public static UUID parseUuid(byte[] psshData) {
    PsshAtom psshAtom = parsePsshAtom(psshData);
    return (psshAtom == null) ? null : psshAtom.uuid;
  }
  
  public static int parseVersion(byte[] psshData) {
    PsshAtom psshAtom = parsePsshAtom(psshData);
    return (psshAtom == null) ? -1 : psshAtom.version;
  }
  
  public static byte[] parseSchemeSpecificData(byte[] psshData, UUID uuid) {
    PsshAtom psshAtom = parsePsshAtom(psshData);
    if (psshAtom == null)
      return null; 
    // A well-formed box for another system logs a warning and yields null, not its data.
    if (!uuid.equals(psshAtom.uuid)) {
      MediaLog.warn();
      return null;
    } 
    return PsshAtom.getSchemeData(psshAtom);
  }
  
  private static PsshAtom parsePsshAtom(byte[] atom) {
    ParsableByteArray atomData = new ParsableByteArray(atom);
    if (atomData.limit() < 32)
      return null; 
    atomData.setPosition(0);
    // The declared size must equal the whole array: the bytes left after reading it, plus those 4
    // bytes.
    if (atomData.readInt() != atomData.bytesLeft() + 4)
      return null; 
    // box type "pssh"
    if (atomData.readInt() != 1886614376)
      return null; 
    int version = BoxParser.parseFullBoxVersion(atomData.readInt());
    // Only versions 0 and 1 are accepted.
    if (version > 1) {
      MediaLog.warn();
      return null;
    } 
    UUID uuid = new UUID(atomData.readLong(), atomData.readLong());
    if (version == 1)
      atomData.skipBytes(16 * atomData.readUnsignedIntToInt()); 
    int dataSize = atomData.readUnsignedIntToInt();
    // The data must end the array exactly, so trailing bytes or a short buffer reject the box.
    if (dataSize != atomData.bytesLeft())
      return null; 
    byte[] schemeData = new byte[dataSize];
    atomData.readBytes(schemeData, 0, dataSize);
    return new PsshAtom(uuid, version, schemeData);
  }
  
  static class PsshAtom {
    private final UUID uuid;
    
    private final int version;
    
    private final byte[] schemeData;
    
    public PsshAtom(UUID uuid, int version, byte[] schemeData) {
      this.uuid = uuid;
      this.version = version;
      this.schemeData = schemeData;
    }
    
    /**
     * Static accessor that lets the outer class read the private data field.
     */
    static byte[] getSchemeData(PsshAtom atom) {
      return atom.schemeData;
    }
  }
}
