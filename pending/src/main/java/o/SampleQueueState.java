/*
 * Keeps per-sample tables (mTimesUs and mFlags, sized by a sample count) and per-entry tables
 * (mSizes, mOffsets, mEncrypted and mSyncFlags, sized by a separate table length), plus a data
 * buffer that writeInt feeds and flushTo empties into a reader or another buffer. ensureSize must
 * run before indexing, because the arrays start empty and are only replaced, never copied, when
 * too small. clear resets the counters and flags but keeps the arrays for reuse, and isSyncSample
 * reports false until writeInt has set mHasData.
 */
package o;

import java.io.IOException;

final class SampleQueueState {
  public final AppCompatDrawableManager mDataBuffer = new AppCompatDrawableManager();
  
  public long[] mTimesUs = new long[0];
  
  public int[] mFlags = new int[0];
  
  public int[] mSizes = new int[0];
  
  public long[] mOffsets = new long[0];
  
  public boolean[] mEncrypted = new boolean[0];
  
  public boolean[] mSyncFlags = new boolean[0];
  
  public boolean mHasStart;
  
  public long mStartOffset;
  
  public long mLargestTimestampUs;
  
  public boolean mPendingWrite;
  
  public boolean mHasData;
  
  public int mSize;
  
  public int mCapacity;
  
  public long mLastOffset;
  
  public launchQuerySearch mSampleInfo;
  
  public setInputType mDrmInitData;
  
  /**
   * Leaves the arrays, mCapacity, mStartOffset and mLargestTimestampUs as they are, so a later
   * ensureSize can reuse the allocated storage.
   */
  public void clear() {
    this.mSize = 0;
    this.mLastOffset = 0L;
    this.mHasStart = false;
    this.mHasData = false;
    this.mPendingWrite = false;
    this.mDrmInitData = null;
  }
  
  public void ensureSize(int sampleCount, int sampleSizeTableLength) {
    this.mSize = sampleCount;
    this.mCapacity = sampleSizeTableLength;
    // mFlags.length also stands for mTimesUs, since both are always allocated together at the same
    // length; any old contents are discarded.
    if (this.mFlags.length < sampleCount) {
      this.mTimesUs = new long[sampleCount];
      this.mFlags = new int[sampleCount];
    } 
    if (this.mSizes.length < sampleSizeTableLength) {
      // Adds 25% headroom so slightly larger tables later need no new allocation, for example a
      // length of 100 allocates 125 entries.
      int tableLength = sampleSizeTableLength * 125 / 100;
      this.mSizes = new int[tableLength];
      this.mOffsets = new long[tableLength];
      this.mEncrypted = new boolean[tableLength];
      this.mSyncFlags = new boolean[tableLength];
    } 
  }
  
  public void writeInt(int value) {
    // Marks both a pending write and that data exists, which isSyncSample relies on.
    this.mDataBuffer.Instrument(value);
    this.mHasData = true;
    this.mPendingWrite = true;
  }
  
  public void flushTo(getLeft input) throws IOException {
    input.valueOf(this.mDataBuffer.Instrument(), 0, this.mDataBuffer.valueOf());
    // Clears mPendingWrite only after the data has been handed to the reader.
    this.mDataBuffer.toString(0);
    this.mPendingWrite = false;
  }
  
  public void flushTo(AppCompatDrawableManager buffer) {
    buffer.Instrument(this.mDataBuffer.Instrument(), 0, this.mDataBuffer.valueOf());
    this.mDataBuffer.toString(0);
    this.mPendingWrite = false;
  }
  
  public long getOffset(int sampleIndex) {
    return this.mOffsets[sampleIndex];
  }
  
  public boolean isSyncSample(int sampleIndex) {
    // The mHasData check comes first, so mSyncFlags is not indexed at all while no data has been
    // written.
    return (this.mHasData && this.mSyncFlags[sampleIndex]);
  }
  
  public SampleQueueState() {}
}
