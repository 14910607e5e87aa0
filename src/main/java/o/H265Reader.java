/*
 * Parses an H.265 elementary stream from transport-stream payloads into one video track. consume
 * writes every byte to the TrackOutput and then scans the same bytes for start codes. Bytes
 * between start codes go to feedBytes, and at each boundary checkNal closes the ending unit before
 * feedNal opens the new one. Buffers for NAL types 32, 33 and 34 are filled until buildFormat can
 * emit the Format once, and types 39 and 40 hand their payloads to mTrackIdGenerator. SeiTracker
 * follows the same calls to find sample boundaries and write sample metadata. createTracks must
 * run before consume.
 */
package o;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.CodecSpecificDataUtil;
import com.google.android.exoplayer2.util.NalUnitUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.ParsableNalUnitBitArray;
import com.google.android.exoplayer2.util.Util;

import java.util.Collections;

public final class H265Reader implements ElementaryStreamReader {

    /**
     * Receives the unescaped payload of each type 39 and 40 unit, and creates its own tracks in
     * createTracks.
     */
    private final CaptionSeiReader mTrackIdGenerator;
    /**
     * Start-code scan state kept across consume calls, so a start code split between two payloads
     * is still found; it is cleared on seek.
     */
    private final boolean[] mPrefixFlags;
    private final NalUnitTargetBuffer mSeiPrefixBuffer;
    private final NalUnitTargetBuffer mSeiSuffixBuffer;
    private final NalUnitTargetBuffer mVpsBuffer;
    private final NalUnitTargetBuffer mSeiBuffer;
    private final NalUnitTargetBuffer mPpsBuffer;
    private final ParsableByteArray mSeiScratch;
    private TrackOutput mOutput;
    private SeiTracker mSeiTracker;
    private String mSourceId;
    /**
     * Time from the latest PES header that carried one; -9223372036854775807L means none has been
     * seen since construction or the last seek.
     */
    private long mPendingTimeUs;
    /**
     * Running count of bytes consumed since the last seek, used to turn array offsets into
     * absolute stream positions.
     */
    private long mBytesProcessed;
    /**
     * Set once the Format has been written; after that the three parameter-set buffers are no
     * longer fed.
     */
    private boolean mCompleted;

    public H265Reader(CaptionSeiReader trackIdGenerator) {
        mTrackIdGenerator = trackIdGenerator;
        mPrefixFlags = new boolean[3];
        // Each buffer is built with the NAL type it collects: 32, 33 and 34 feed buildFormat, and
        // 39 and 40 carry SEI payloads.
        mSeiPrefixBuffer = new NalUnitTargetBuffer(32, 128);
        mPpsBuffer = new NalUnitTargetBuffer(33, 128);
        mVpsBuffer = new NalUnitTargetBuffer(34, 128);
        mSeiBuffer = new NalUnitTargetBuffer(39, 128);
        mSeiSuffixBuffer = new NalUnitTargetBuffer(40, 128);
        mPendingTimeUs = -9223372036854775807L;
        mSeiScratch = new ParsableByteArray();
    }

    @Override
    public void seek() {
        // Resets scan state so that data from after a seek is not joined to bytes from before it;
        // mCompleted is kept, so parameter sets are not collected again.
        mBytesProcessed = 0;
        mPendingTimeUs = -9223372036854775807L;
        NalUnitUtil.clearPrefixFlags(mPrefixFlags);
        mSeiPrefixBuffer.reset();
        mPpsBuffer.reset();
        mVpsBuffer.reset();
        mSeiBuffer.reset();
        mSeiSuffixBuffer.reset();
        // mSeiTracker is null until createTracks runs, so seek may come first.
        SeiTracker seiTracker = mSeiTracker;
        if (seiTracker != null) {
            seiTracker.reset();
        }
    }

    @Override
    public void packetFinished() {
        // Do nothing.
    }

    @Override
    public void createTracks(ExtractorOutput extractorOutput,
        TsPayloadReader.TrackIdGenerator idGenerator) {
        idGenerator.generateNewId();
        mSourceId = idGenerator.getFormatId();
        mOutput = extractorOutput.track(idGenerator.getTrackId(), 2);
        // SeiTracker writes sample metadata to the same output that receives the sample bytes.
        mSeiTracker = new SeiTracker(mOutput);
        mTrackIdGenerator.createTracks(extractorOutput, idGenerator);
    }

    @Override
    public void packetStarted(long pesTimeUs, int flags) {
        // A PES packet without a time keeps the previous one, so later units still get a
        // timestamp.
        if (pesTimeUs != -9223372036854775807L) {
            mPendingTimeUs = pesTimeUs;
        }
    }

    @Override
    public void consume(ParsableByteArray data) {
        // createTracks must run first to create mOutput and mSeiTracker.
        assertTracksCreated();
        while (data.bytesLeft() > 0) {
            int startOffset = data.getPosition();
            int endOffset = data.limit();
            byte[] dataArray = data.getData();
            // Counted before the scan, so mBytesProcessed marks the end of this payload and
            // positions are worked back from it.
            mBytesProcessed += data.bytesLeft();
            // This hands all bytes to the output at once and moves data's position to its limit.
            // The scan below uses the raw array and its own offsets, and the outer loop then ends
            // because no bytes are left.
            mOutput.sampleData(data, data.bytesLeft());
            // Scan the appended data, processing NAL units as they are encountered
            while (startOffset < endOffset) {
                int nalUnitOffset = NalUnitUtil.findNalUnit(dataArray, startOffset, endOffset, mPrefixFlags);
                // No start code remains, so the rest belongs to the open unit and scanning
                // continues with the next consume call.
                if (nalUnitOffset == endOffset) {
                    feedBytes(dataArray, startOffset, endOffset);
                    return;
                }
                int nalUnitType = NalUnitUtil.getH265NalUnitType(dataArray, nalUnitOffset);
                int lengthToNalUnit = nalUnitOffset - startOffset;
                if (lengthToNalUnit > 0) {
                    feedBytes(dataArray, startOffset, nalUnitOffset);
                }
                int bytesWrittenPastPosition = endOffset - nalUnitOffset;
                // For example, with mBytesProcessed at 1000 and the start code 50 bytes before
                // endOffset, the new unit starts at absolute position 950.
                long absolutePosition = mBytesProcessed - bytesWrittenPastPosition;
                // Indicate the end of the previous NAL unit. If the length to the start of the next
                // nal unit is negative then this is a discard of the previous sample/partial nal unit.
                int discardBytesFromPreviousSample = lengthToNalUnit < 0 ? -lengthToNalUnit : 0;
                // Example of a negative length: if two start-code bytes came in the previous
                // payload, nalUnitOffset is startOffset - 2, and those 2 bytes are dropped from
                // the open buffers. checkNal must come before feedNal, because SeiTracker ends a
                // unit using mCurrentPos, which still holds that unit's start.
                checkNal(absolutePosition, bytesWrittenPastPosition, discardBytesFromPreviousSample, mPendingTimeUs);
                // Indicate the start of the next NAL unit.
                feedNal(absolutePosition, bytesWrittenPastPosition, nalUnitType, mPendingTimeUs);
                startOffset = nalUnitOffset + 3; // +3 to skip over the start code.
            }
        }
    }

    /**
     * Announces the new unit's type to SeiTracker and to the buffers. After the format is written,
     * the parameter-set buffers are skipped.
     */
    private void feedNal(long absolutePosition, int bytesWrittenPastPosition, int nalUnit,
        long pesTimeUs) {
        mSeiTracker.update(absolutePosition, bytesWrittenPastPosition, nalUnit, pesTimeUs, mCompleted);
        if (!mCompleted) {
            mSeiPrefixBuffer.startNalUnit(nalUnit);
            mPpsBuffer.startNalUnit(nalUnit);
            mVpsBuffer.startNalUnit(nalUnit);
        }
        mSeiBuffer.startNalUnit(nalUnit);
        mSeiSuffixBuffer.startNalUnit(nalUnit);
    }

    /**
     * Called when there is data to output
     */
    private void feedBytes(byte[] data, int offset, int limit) {
        // SeiTracker only needs the first byte after the two-byte header; the buffers store the
        // bytes of the unit that feedNal opened.
        mSeiTracker.update(data, offset, limit);
        if (!mCompleted) {
            mSeiPrefixBuffer.appendToNalUnit(data, offset, limit);
            mPpsBuffer.appendToNalUnit(data, offset, limit);
            mVpsBuffer.appendToNalUnit(data, offset, limit);
        }
        mSeiBuffer.appendToNalUnit(data, offset, limit);
        mSeiSuffixBuffer.appendToNalUnit(data, offset, limit);
    }

    /**
     * Called when an entire NAL unit has been parsed
     */
    private void checkNal(long position, int lengthToEndOfExistingNalUnit, int discardedPrevBytes,
        long pesTimeUs) {
        // SeiTracker may write the previous sample's metadata here, and it is passed mCompleted so
        // no metadata is written before the format.
        mSeiTracker.endNalUnit(position, lengthToEndOfExistingNalUnit, mCompleted);
        if (!mCompleted) {
            mSeiPrefixBuffer.endNalUnit(discardedPrevBytes);
            mPpsBuffer.endNalUnit(discardedPrevBytes);
            mVpsBuffer.endNalUnit(discardedPrevBytes);
            // All three parameter sets are needed; until each buffer holds a complete unit,
            // nothing is written and collection continues.
            if (mSeiPrefixBuffer.isCompleted() && mPpsBuffer.isCompleted()
                && mVpsBuffer.isCompleted()) {
                mOutput.format(buildFormat(mSourceId, mSeiPrefixBuffer, mPpsBuffer, mVpsBuffer));
                // Stops further collection, so the format is written at most once.
                mCompleted = true;
            }
        }
        if (mSeiBuffer.endNalUnit(discardedPrevBytes)) {
            // The payload is unescaped in place, and reading uses the shortened length.
            int unescapedLength = NalUnitUtil.unescapeStream(mSeiBuffer.nalData, mSeiBuffer.nalLength);
            mSeiScratch.reset(mSeiBuffer.nalData, unescapedLength);
            mSeiScratch.skipBytes(5); // NAL prefix and nal_unit_type.
            // Both SEI types share mSeiScratch and the time from the current PES header.
            mTrackIdGenerator.consume(pesTimeUs, mSeiScratch);
        }
        if (mSeiSuffixBuffer.endNalUnit(discardedPrevBytes)) {
            int unescapedLength = NalUnitUtil.unescapeStream(mSeiSuffixBuffer.nalData, mSeiSuffixBuffer.nalLength);
            mSeiScratch.reset(mSeiSuffixBuffer.nalData, unescapedLength);
            mSeiScratch.skipBytes(5); // NAL prefix and nal_unit_type.
            mTrackIdGenerator.consume(pesTimeUs, mSeiScratch);
        }
    }

    /**
     * Called with mSeiPrefixBuffer, mPpsBuffer and mVpsBuffer as vps, sps and pps, so sps here
     * holds the type 33 unit. The three units are joined in that order as the single
     * initialization data entry. The SPS is then read bit by bit for profile, size and aspect
     * ratio, and every element before the needed ones must still be read in order, because their
     * widths vary.
     */
    private static Format buildFormat(String formatId, NalUnitTargetBuffer vps,
        NalUnitTargetBuffer sps, NalUnitTargetBuffer pps) {
        byte[] csdBytes = new byte[vps.nalLength + sps.nalLength
            + pps.nalLength];
        System.arraycopy(vps.nalData, 0, csdBytes, 0, vps.nalLength);
        System.arraycopy(sps.nalData, 0, csdBytes, vps.nalLength, sps.nalLength);
        System.arraycopy(pps.nalData, 0, csdBytes, vps.nalLength + sps.nalLength,
            pps.nalLength);
        ParsableNalUnitBitArray spsData =
            new ParsableNalUnitBitArray(sps.nalData, 0, sps.nalLength);
        // Skip the start code, NAL unit header and sps_video_parameter_set_id.
        spsData.skipBits(44);
        // The 44 skipped bits are the 24-bit start code, the 16-bit header and the 4-bit id, so
        // reading resumes here.
        int maxSubLayersMinus1 = spsData.readBits(3);
        spsData.skipBit(); // temporal_id_nesting_flag.
        int generalProfileSpace = spsData.readBits(2);
        boolean generalTierFlag = spsData.readBit();
        int generalProfileIdc = spsData.readBits(5);
        int generalProfileCompatibilityFlags = 0;
        // The flags are stored with the first bit read in bit 0 and the last in bit 31.
        for (int i = 0; i < 32; i++) {
            if (spsData.readBit()) {
                generalProfileCompatibilityFlags |= (1 << i);
            }
        }
        int[] constraintBytes = new int[6];
        for (int i = 0; i < constraintBytes.length; ++i) {
            constraintBytes[i] = spsData.readBits(8);
        }
        int generalLevelIdc = spsData.readBits(8);
        // Each sub-layer with profile data adds 89 bits and each with level data adds 8; two
        // sub-layers with both give 2 * 97 = 194 bits.
        int toSkip = 0;
        for (int i = 0; i < maxSubLayersMinus1; i++) {
            if (spsData.readBit()) {
                // sub_layer_profile_present_flag[i]
                toSkip += 89;
            }
            if (spsData.readBit()) {
                // sub_layer_level_present_flag[i]
                toSkip += 8;
            }
        }
        spsData.skipBits(toSkip);
        // Skips 2 bits for each unused slot up to 8: with maxSubLayersMinus1 of 2, 12 bits are
        // skipped.
        if (maxSubLayersMinus1 > 0) {
            spsData.skipBits((8 - maxSubLayersMinus1) * 2);
        }
        spsData.readUnsignedExpGolombCodedInt(); // seq_parameter_set_id.
        int chromaFormatIdc = spsData.readUnsignedExpGolombCodedInt();
        if (chromaFormatIdc == 3) {
            spsData.skipBit(); // separate_colour_plane_flag
        }
        int picWidthInLumaSamples = spsData.readUnsignedExpGolombCodedInt();
        int picHeightInLumaSamples = spsData.readUnsignedExpGolombCodedInt();
        // Example for chroma format 1: a 1088-line picture with a bottom offset of 4 becomes 1088
        // - 4 * 2 = 1080 lines.
        if (spsData.readBit()) {
            int confWinLeftOffset = spsData.readUnsignedExpGolombCodedInt();
            int confWinRightOffset = spsData.readUnsignedExpGolombCodedInt();
            int confWinTopOffset = spsData.readUnsignedExpGolombCodedInt();
            int confWinBottomOffset = spsData.readUnsignedExpGolombCodedInt();
            // The conformance window offsets are given in chroma sample units.
            int subWidthC = (chromaFormatIdc == 1 || chromaFormatIdc == 2) ? 2 : 1;
            int subHeightC = chromaFormatIdc == 1 ? 2 : 1;
            picWidthInLumaSamples -= (confWinLeftOffset + confWinRightOffset) * subWidthC;
            picHeightInLumaSamples -= (confWinTopOffset + confWinBottomOffset) * subHeightC;
        }
        spsData.readUnsignedExpGolombCodedInt(); // bit_depth_luma_minus8
        spsData.readUnsignedExpGolombCodedInt(); // bit_depth_chroma_minus8
        int log2MaxPicOrderCntLsbMinus4 = spsData.readUnsignedExpGolombCodedInt();
        boolean subLayerOrderingInfoPresentFlag = spsData.readBit();
        // Without the flag only the highest sub-layer's entry is present, so the loop runs once.
        int firstSubLayerToRead = subLayerOrderingInfoPresentFlag ? 0 : maxSubLayersMinus1;
        for (int i = firstSubLayerToRead; i <= maxSubLayersMinus1; i++) {
            spsData.readUnsignedExpGolombCodedInt(); // sps_max_dec_pic_buffering_minus1[i]
            spsData.readUnsignedExpGolombCodedInt(); // sps_max_num_reorder_pics[i]
            spsData.readUnsignedExpGolombCodedInt(); // sps_max_latency_increase_plus1[i]
        }
        spsData.readUnsignedExpGolombCodedInt(); // log2_min_luma_coding_block_size_minus3
        spsData.readUnsignedExpGolombCodedInt(); // log2_diff_max_min_luma_coding_block_size
        spsData.readUnsignedExpGolombCodedInt(); // log2_min_luma_transform_block_size_minus2
        spsData.readUnsignedExpGolombCodedInt(); // log2_diff_max_min_luma_transform_block_size
        spsData.readUnsignedExpGolombCodedInt(); // max_transform_hierarchy_depth_inter
        spsData.readUnsignedExpGolombCodedInt(); // max_transform_hierarchy_depth_intra

        // Short-circuit evaluation leaves the second flag unread when the first is 0, which
        // matches the bitstream.
        if (spsData.readBit() // scaling_list_enabled_flag
            && spsData.readBit()) { // sps_scaling_list_data_present_flag
            parseRefPicFlags(spsData);
        }

        spsData.skipBits(2); // amp_enabled_flag (1), sample_adaptive_offset_enabled_flag (1).
        if (spsData.readBit()) { // pcm_enabled_flag
            // pcm_sample_bit_depth_luma_minus1 (4), pcm_sample_bit_depth_chroma_minus1 (4)
            spsData.skipBits(8);
            spsData.readUnsignedExpGolombCodedInt(); // log2_min_pcm_luma_coding_block_size_minus3
            spsData.readUnsignedExpGolombCodedInt(); // log2_diff_max_min_pcm_luma_coding_block_size
            spsData.skipBit(); // pcm_loop_filter_disabled_flag
        }

        parseShortTermRefs(spsData);

        if (spsData.readBit()) { // long_term_ref_pics_present_flag
            int numLongTermRefPicsSps = spsData.readUnsignedExpGolombCodedInt();
            // Each entry is log2MaxPicOrderCntLsbMinus4 + 4 bits of POC LSB plus one flag bit; a
            // value of 4 gives 9 bits per entry.
            for (int i = 0; i < numLongTermRefPicsSps; i++) {
                // lt_ref_pic_poc_lsb_sps[i], used_by_curr_pic_lt_sps_flag[i]
                spsData.skipBits(log2MaxPicOrderCntLsbMinus4 + 4 + 1);
            }
        }

        spsData.skipBits(2); // sps_temporal_mvp_enabled_flag, strong_intra_smoothing_enabled_flag.
        // Stays 1 when VUI or aspect data is absent, or when an extended ratio has a zero side.
        float pixelWidthHeightRatio = 1;
        if (spsData.readBit()) { // vui_parameters_present_flag
            if (spsData.readBit()) { // aspect_ratio_info_present_flag
                int aspectRatioIdc = spsData.readBits(8);
                if (aspectRatioIdc == 255) { // Extended sample aspect ratio
                    int sarWidth = spsData.readBits(16);
                    int sarHeight = spsData.readBits(16);
                    if (sarWidth != 0 && sarHeight != 0) {
                        // For example, sarWidth 4 and sarHeight 3 give about 1.333.
                        pixelWidthHeightRatio = (float) sarWidth / sarHeight;
                    }
                } else if (aspectRatioIdc < NalUnitUtil.ASPECT_RATIO_IDC_VALUES.length) {
                    pixelWidthHeightRatio = NalUnitUtil.ASPECT_RATIO_IDC_VALUES[aspectRatioIdc];
                } else {
                    MediaLog.warn();

                }
            }
            if (spsData.readBit()) { // overscan_info_present_flag
                spsData.skipBit(); // overscan_appropriate_flag
            }
            if (spsData.readBit()) { // video_signal_type_present_flag
                spsData.skipBits(4); // video_format (3), video_full_range_flag (1)
                if (spsData.readBit()) { // colour_description_present_flag
                    spsData.skipBits(24); // colour_primaries(8), transfer_characteristics (8),
                    // matrix_coeffs (8)
                }
            }
            if (spsData.readBit()) { // chroma_loc_info_present_flag
                spsData.readUnsignedExpGolombCodedInt(); // chroma_sample_loc_type_top_field
                spsData.readUnsignedExpGolombCodedInt(); // chroma_sample_loc_type_bottom_field
            }
            spsData.skipBit(); // neutral_chroma_indication_flag
            if (spsData.readBit()) { // field_seq_flag
                // The height is doubled when this flag is set: 540 becomes 1080.
                picHeightInLumaSamples *= 2;
            }
        }
        // Built from the general profile, tier, compatibility, constraint and level fields read
        // above.
        String codecs = CodecSpecificDataUtil.buildHevcCodecString(generalProfileSpace,
            generalTierFlag, generalProfileIdc, generalProfileCompatibilityFlags, constraintBytes, generalLevelIdc);
        return new Format.Builder()
            .setId(formatId)
            .setSampleMimeType("video/hevc")
            .setCodecs(codecs)
            .setWidth(picWidthInLumaSamples)
            .setHeight(picHeightInLumaSamples)
            .setPixelWidthHeightRatio(pixelWidthHeightRatio)
            .setInitializationData(Collections.singletonList(csdBytes))
            .build();
    }

    /**
     * Reads past the scaling-list data without keeping it. There are four size ids with six
     * matrices each, except size id 3, which steps by 3 and so visits matrices 0 and 3 only. Each
     * matrix is either predicted (one delta) or coded explicitly.
     */
    private static void parseRefPicFlags(ParsableNalUnitBitArray scalingLists) {
        for (int sizeId = 0; sizeId < 4; sizeId++) {
            for (int matrixId = 0; matrixId < 6; matrixId += (sizeId == 3) ? 3 : 1) {
                if (!scalingLists.readBit()) { // scaling_list_pred_mode_flag[sizeId][matrixId]
                    scalingLists.readUnsignedExpGolombCodedInt(); // scaling_list_pred_matrix_id_delta[sizeId][matrixId]
                } else {
                    // Gives 16 for size id 0 and 64 for the others, since 1 << 6, 1 << 8 and 1 <<
                    // 10 are capped at 64.
                    int coefNum = Math.min(64, 1 << (4 + (sizeId << 1)));
                    if (sizeId > 1) {
                        scalingLists.readSignedExpGolombCodedInt(); // scaling_list_dc_coef_minus8[sizeId-2][matrixId]
                    }
                    for (int i = 0; i < coefNum; i++) {
                        // scaling_list_delta_coef
                        scalingLists.readSignedExpGolombCodedInt();
                    }
                }
            }
        }
    }

    /**
     * Reads past the short-term reference picture sets. The first set is always read as explicit,
     * because the prediction flag is read only from index 1 on. numNegativePics carries the delta
     * count of the last explicit set into each predicted set, which reads that count + 1 entries.
     */
    private static void parseShortTermRefs(ParsableNalUnitBitArray data) {
        int numShortTermRefPicSets = data.readUnsignedExpGolombCodedInt();
        boolean interRefPicSetPredictionFlag = false;
        int numNegativePics = 0;
        for (int stRpsIdx = 0; stRpsIdx < numShortTermRefPicSets; stRpsIdx++) {
            if (stRpsIdx != 0) {
                interRefPicSetPredictionFlag = data.readBit(); // inter_ref_pic_set_prediction_flag
            }
            if (interRefPicSetPredictionFlag) {
                data.skipBit();
                // delta_rps_sign, abs_delta_rps_minus1
                data.readUnsignedExpGolombCodedInt();
                for (int i = 0; i <= numNegativePics; i++) {
                    if (data.readBit()) {
                        // used_by_curr_pic_flag, use_delta_flag
                        data.skipBit();
                    }
                }
            } else {
                int numNegativePics2 = data.readUnsignedExpGolombCodedInt(); // num_negative_pics
                int numPositivePics = data.readUnsignedExpGolombCodedInt(); // num_positive_pics
                for (int i = 0; i < numNegativePics2; i++) {
                    data.readUnsignedExpGolombCodedInt(); // delta_poc_s0_minus1, used_by_curr_pic_s0_flag
                    data.skipBit();
                }
                for (int i = 0; i < numPositivePics; i++) {
                    data.readUnsignedExpGolombCodedInt(); // delta_poc_s1_minus1, used_by_curr_pic_s1_flag
                    data.skipBit();
                }
                numNegativePics = numNegativePics2 + numPositivePics;
            }
        }
    }

    private void assertTracksCreated() {
        // Throws if createTracks has not yet set mOutput.
        Assertions.checkStateNotNull(mOutput);
        Util.castNonNull(mSeiTracker);
    }

    /**
     * Finds sample boundaries from NAL types and slice headers and writes each sample's metadata.
     * A sample begins at a parameter set or prefix SEI that follows picture data, or at a slice
     * with first_slice_segment_in_pic_flag set when no such unit came before it. The previous
     * sample is written when the next one starts, or when a non-VCL unit other than a suffix SEI
     * arrives, with its size taken from absolute positions.
     */
    static final class SeiTracker {

        private final TrackOutput mOutput;

        /**
         * True while a sample has begun but its metadata is not yet written.
         */
        private boolean mSeiPending;
        /**
         * True from a sample's first parameter set or prefix SEI until its first slice ends.
         */
        private boolean mSeiStarted;

        /**
         * Absolute start position of the current NAL unit.
         */
        private long mCurrentPos;
        private long mSampleStartUs;
        private boolean mIsIrap;
        /**
         * Set when a parameter set or prefix SEI opens a new sample; read when that unit ends.
         */
        private boolean mPendingStart;
        /**
         * first_slice_segment_in_pic_flag of the current slice.
         */
        private boolean mFoundPrefix;
        /**
         * True while the byte holding that flag has not yet arrived.
         */
        private boolean mHeaderPending;
        /**
         * Number of the current unit's body bytes already seen in earlier chunks.
         */
        private int mOffset;

        /**
         * Time, keyframe flag and start position of the pending sample, as read by emitSei.
         */
        private long mSeiTimeUs;
        private boolean mSeiFlag;
        private long mPrefixStartUs;

        public SeiTracker(TrackOutput output) {
            mOutput = output;
        }

        /**
         * Drops any pending sample so nothing is written for data before a seek; times and
         * positions are set again before their next use.
         */
        public void reset() {
            mHeaderPending = false;
            mFoundPrefix = false;
            mPendingStart = false;
            mSeiPending = false;
            mSeiStarted = false;
        }

        public void update(long absolutePosition, int lengthToNalUnit, int nalUnitType,
            long pesTimeUs, boolean completed) {
            mFoundPrefix = false;
            mPendingStart = false;
            mSampleStartUs = pesTimeUs;
            mOffset = 0;
            mCurrentPos = absolutePosition;
            // Only for non-VCL NAL units other than a suffix SEI.
            if (!isPrefixOrSuffix(nalUnitType)) {
                // If a sample was already pending, output it now.
                if (mSeiPending && !mSeiStarted) {
                    if (completed) {
                        // If the format has been found, output the completed sample now.
                        emitSei(lengthToNalUnit);
                    }
                    mSeiPending = false;
                }
                if (isSeiOrParamSet(nalUnitType)) {
                    mPendingStart = !mSeiStarted;
                    mSeiStarted = true;
                }
            }
            // Find out if the NAL unit is an IRAP unit.
            mIsIrap = 16 <= nalUnitType && nalUnitType <= 21;
            mHeaderPending = mIsIrap || nalUnitType <= 9;
        }

        public void update(byte[] data, int offset, int limit) {
            if (mHeaderPending) {
                // Index of the first byte after the two-byte header, counting bytes seen earlier.
                // If the unit's first byte ended the previous chunk, mOffset is 1, so with offset
                // 0 the byte is at index 1.
                int headerLength = offset + 2 - mOffset;
                if (headerLength < limit) {
                    // (data[headerLength] & 0x80) != 0 means first_slice_segment_in_pic_flag == true
                    mFoundPrefix = (data[headerLength] & 0x80) != 0;
                    mHeaderPending = false;
                } else {
                    // The byte is not in this chunk, so the bytes are counted and the next chunk
                    // is checked.
                    mOffset += (limit - offset);
                }
            }
        }

        public void endNalUnit(long absolutePosition, int lengthToNalUnit,
            boolean formatAvailable) {
            // This first slice belongs to the sample its parameter sets or SEI opened, so only the
            // keyframe flag is taken and the run ends.
            if (mSeiStarted && mFoundPrefix) {
                mSeiFlag = mIsIrap;
                mSeiStarted = false;
            } else if (mPendingStart || mFoundPrefix) {
                // If a sample is pending, we can output it.
                if (formatAvailable && mSeiPending) {
                    // The offset counts the bytes written after the pending sample's end: the rest
                    // of the unit that just ended (absolutePosition - mCurrentPos) plus the bytes
                    // after the new start code.
                    emitSei(lengthToNalUnit + (int) (absolutePosition - mCurrentPos));
                }
                // The new sample starts where the unit that just ended starts.
                mPrefixStartUs = mCurrentPos;
                mSeiTimeUs = mSampleStartUs;
                mSeiFlag = mIsIrap;
                mSeiPending = true;
            }
        }

        private void emitSei(int offset) {
            long timeUs = mSeiTimeUs;
            // A sample without a timestamp is not written.
            if (timeUs == -9223372036854775807L) {
                return;
            }

            int isKeyframe = mSeiFlag ? 1 : 0;
            // Spans from the sample's start to the current unit's start: a sample starting at 5000
            // with the current unit at 9000 is 4000 bytes.
            int size = (int) (mCurrentPos - mPrefixStartUs);
            mOutput.sampleMetadata(timeUs, isKeyframe, size, offset, null);
        }

        /**
         * Determines if a NAL unit is a parameter set, an access unit delimiter or a prefix SEI.
         */
        private static boolean isSeiOrParamSet(int nalType) {
            return (32 <= nalType && nalType <= 35)
                || (nalType == 39);
        }

        /**
         * Determines if a NAL unit is a VCL unit or a suffix SEI.
         */
        private static boolean isPrefixOrSuffix(int nalType) {
            return (nalType < 32) || (nalType == 40);
        }
    }

}
