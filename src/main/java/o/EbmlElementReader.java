/*
 * Decides whether input looks like an EBML stream by peeking only. It searches for the header id,
 * reads the header's size as a variable-length integer, then walks the child entries and accepts
 * only if they end exactly at the header's end. bytesRead is shared state. read resets it to 4,
 * both the id search and readVarInt advance it, and every limit is compared against it.
 */
package o;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

final class EbmlElementReader {
  private final ParsableByteArray scratch = new ParsableByteArray(8);
  private int bytesRead;

  // Looks for the EBML header id within the first 1024 bytes and checks that its children end exactly at its size.
  public boolean read(ExtractorInput input) throws IOException {
    long inputLength = input.getLength();
    // Caps the search at the input length when that is known and at most 1024, and otherwise at
    // 1024. For example, a length of 500 gives 500, and an unknown length (-1) gives 1024.
    int maxBytes = (int) ((inputLength != -1L && inputLength <= 1024) ? inputLength : 1024);
    input.peekFully(scratch.getData(), 0, 4);
    long id = scratch.readUnsignedInt();
    bytesRead = 4;
    // 0x1A45DFA3, the EBML header element id
    while (id != 440786851L) {
      this.bytesRead++;
      if (bytesRead == maxBytes) {
        return false;
      } else {
        input.peekFully(scratch.getData(), 0, 1);
        // Shifts id left by one byte and places the newly peeked byte in its lowest eight bits, so
        // the search moves forward one byte at a time.
        id = (id << 8) & ~0xFF | (scratch.getData()[0] & 0xFF);
      }
    }
    long size = readVarInt(input);
    // bytesRead now counts the id and the size field, so this is the position where the header's
    // content ends.
    long elementMasterDataEnd = bytesRead + size;
    // Rejects the input if the size starts with a zero byte, or if the header would reach or pass
    // the known end of the input.
    if (size == Long.MIN_VALUE || (inputLength != -1L && elementMasterDataEnd >= inputLength)) {
      return false;
    }

    while (this.bytesRead < elementMasterDataEnd) {
      // For each child, the first varint is only checked for the zero-byte marker. The second
      // varint gives how many bytes to skip.
      size = readVarInt(input);
      if (size == Long.MIN_VALUE) {
        return false;
      }

      long eleId = readVarInt(input);
      // The skip count must fit in an int because advancePeekPosition takes an int.
      if (eleId < 0L || eleId > 2147483647L) {
        return false;
      }

      if (eleId != 0L) {
        int intEleId = (int) eleId;
        input.advancePeekPosition(intEleId);
        this.bytesRead += intEleId;
      }
    }

    // If the loop ended past elementMasterDataEnd, the children overran the header's declared
    // size, so the input is rejected.
    if (this.bytesRead != elementMasterDataEnd) {
      return false;
    }

    return true;
  }

  /**
   * Decodes one varint from the peek position. The number of leading zero bits in the first byte
   * gives how many extra bytes follow. That marker bit is cleared and the extra bytes are
   * appended. Example: 0x42 then 0x10 gives length 1, then 0x02, so the result is 0x0210 = 528,
   * and bytesRead grows by 2.
   */
  private long readVarInt(ExtractorInput input) throws IOException {
    input.peekFully(scratch.getData(), 0, 1);
    int firstByte = scratch.getData()[0] & 0xFF;
    if (firstByte == 0) {
      // A zero first byte has no marker bit within eight positions, so Long.MIN_VALUE is returned
      // as the invalid marker.
      return Long.MIN_VALUE;
    }

    int mask = 0x80;
    int length = 0;
    while ((firstByte & mask) == 0) {
      mask >>= 1;
      length++;
    }
    firstByte &= ~mask;
    // The extra bytes go into scratch starting at index 1. At most seven extra bytes are possible,
    // so they fit in the 8-byte buffer.
    input.peekFully(scratch.getData(), 1, length);
    for (int i = 0; i < length; i++) {
      firstByte <<= 8;
      firstByte += (scratch.getData()[i + 1] & 0xFF);
    }
    bytesRead += length + 1;
    return firstByte;
  }
}
