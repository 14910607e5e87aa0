/*
 * Lets Glide read the same ByteBuffer again from the start. The rewinder holds the buffer it was
 * built with and moves its position back to zero before each handout. The nested factory builds
 * one rewinder per buffer.
 */
package o;

import com.bumptech.glide.load.data.DataRewinder;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/** Rewinds {@link ByteBuffer ByteBuffers}. */
public class ByteBufferRewinder implements DataRewinder<ByteBuffer> {
  private final ByteBuffer buffer;

  public ByteBufferRewinder(ByteBuffer buffer) {
    this.buffer = buffer;
  }

  /**
   * Resets only the position and hands back the same buffer object each time, so the limit and the
   * contents stay as they are.
   */
  @Override
  public ByteBuffer rewindAndGet() {
    ((Buffer) buffer).position(0);
    return buffer;
  }

  @Override
  public void cleanup() {
    // Nothing to do.
  }

  /** Factory for producing {@link ByteBufferRewinder ByteBufferRewinders}. */
  public static class Factory implements DataRewinder.Factory<ByteBuffer> {
    @Override
    public DataRewinder<ByteBuffer> build(ByteBuffer data) {
      return new ByteBufferRewinder(data);
    }

    @Override
    public Class<ByteBuffer> getDataClass() {
      return ByteBuffer.class;
    }
  }
}
