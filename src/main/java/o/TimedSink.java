/*
 * Byte sink that takes data from an okio Buffer, can be flushed and closed, and exposes a Timeout
 * that limits its operations.
 */
package o;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

import okio.Buffer;
import okio.Timeout;

/**
 * Interface of consumer of data.
 */
public abstract interface TimedSink extends Closeable, Flushable {
  public abstract void write(Buffer source, long byteCount)
          throws IOException;

  @Override
  public abstract void flush()
          throws IOException;

  public abstract Timeout timeout();

  @Override
  public abstract void close()
          throws IOException;
}
