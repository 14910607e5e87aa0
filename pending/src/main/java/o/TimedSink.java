package o;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

/**
 * Interface of consumer of data.
 */
public abstract interface TimedSink extends Closeable, Flushable {
  /**
   * Being Closeable, this sink can be used in try-with-resources.
   */
  public abstract void write(deleteSurroundingTextInCodePoints source, long byteCount)
          throws IOException;

  @Override
  public abstract void flush()
          throws IOException;

  public abstract unblockwatchers timeout();

  @Override
  public abstract void close()
          throws IOException;
}
