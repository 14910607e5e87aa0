package o;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.util.CodecSpecificDataUtil;
import com.google.android.exoplayer2.util.NalUnitUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.Collections;
import java.util.List;

/** Represents HEVC codec initialization data. */
public final class HevcConfiguration {

  /** Number of bytes used to store the length of each NAL unit. */
  public final int nalUnitLengthFieldLength;

  /** The NAL units, each prefixed with a start code, or an empty list if there are none. */
  public final List<byte[]> initializationData;

  /** The pixel width height ratio. */
  public final float pixelWidthHeightRatio;
  /**
   * Codec string derived from the first sequence parameter set, or null if there is none.
   */
  public final String codecs;

  /**
   * Parses HEVC configuration data.
   *
   * @param data A {@link ParsableByteArray} with position set to the start of the data.
   * @return A parsed representation of the HEVC configuration data.
   * @throws ParserException If the data could not be parsed.
   */
  public static HevcConfiguration parse(ParsableByteArray data) throws ParserException {
    try {
      // Skips the 21 header bytes that come before the byte holding the length size.
      data.skipBytes(21);
      // The low two bits hold the NAL length field size minus one. For example, 3 gives 4-byte
      // lengths.
      int lengthSizeMinusOne = data.readUnsignedByte() & 0x03;

      int numberOfArrays = data.readUnsignedByte();
      int csdLength = 0;
      // The first pass only measures the units, so the buffer can be sized before anything is
      // copied.
      int csdStartPosition = data.getPosition();
      for (int i = 0; i < numberOfArrays; i++) {
        // Skips the array header byte. The second pass reads this same byte for the unit type.
        data.skipBytes(1);
        int numberOfNalUnits = data.readUnsignedShort();
        for (int j = 0; j < numberOfNalUnits; j++) {
          int nalUnitLength = data.readUnsignedShort();
          // Each unit adds 4 bytes on top of its own length. For example, units of 10 and 20 bytes
          // give a csdLength of 38.
          csdLength += 4 + nalUnitLength;
          data.skipBytes(nalUnitLength);
        }
      }
      // The second pass reads the same arrays again from csdStartPosition, this time copying the
      // units.
      data.setPosition(csdStartPosition);

      byte[] buffer = new byte[csdLength];
      float pixelWidthHeightRatio = 1;
      String codecs = null;
      int bufferPosition = 0;
      for (int i = 0; i < numberOfArrays; i++) {
        // The low 7 bits of the array header give the NAL unit type.
        int nalUnitType = (data.readUnsignedByte() & 0x7F);
        int numberOfNalUnits = data.readUnsignedShort();
        for (int j = 0; j < numberOfNalUnits; j++) {
          int nalUnitLength = data.readUnsignedShort();
          System.arraycopy(NalUnitUtil.NAL_START_CODE, 0, buffer,
              bufferPosition, NalUnitUtil.NAL_START_CODE.length);
          bufferPosition += NalUnitUtil.NAL_START_CODE.length;
          System.arraycopy(data.getData(), data.getPosition(), buffer, bufferPosition,
              nalUnitLength);
          // 33: sequence parameter set
          if (nalUnitType == 33 && j == 0) {
            // Only the first unit of an SPS array is parsed, from its copy in buffer. Later units
            // are copied but ignored.
            NalUnitUtil.H265SpsData sps = NalUnitUtil.parseH265SpsNalUnit(buffer, bufferPosition,
                bufferPosition + nalUnitLength);
            pixelWidthHeightRatio = sps.pixelWidthHeightRatio;
            codecs = CodecSpecificDataUtil.buildHevcCodecString(
                sps.generalProfileSpace, sps.generalTierFlag, sps.generalProfileIdc, sps.generalProfileCompatibilityFlags,
                sps.constraintBytes, sps.generalLevelIdc);
          }
          bufferPosition += nalUnitLength;
          data.skipBytes(nalUnitLength);
        }
      }
      // If there are no NAL units, the list is empty.
      List<byte[]> initializationData =
          csdLength == 0 ? Collections.emptyList() : Collections.singletonList(buffer);
      return new HevcConfiguration(initializationData, lengthSizeMinusOne + 1, pixelWidthHeightRatio,
          codecs);
    } catch (ArrayIndexOutOfBoundsException e) {
      throw ParserException.createForMalformedContainer("Error parsing HEVC config", e);
    }
  }

  private HevcConfiguration(List<byte[]> initializationData, int nalUnitLengthFieldLength,
      float pixelWidthHeightRatio, String codecs) {
    this.initializationData = initializationData;
    this.nalUnitLengthFieldLength = nalUnitLengthFieldLength;
    this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    this.codecs = codecs;
  }

}
