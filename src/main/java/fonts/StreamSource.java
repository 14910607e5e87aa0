/*
 * Package-private contract for reading into a sink, seeking to an offset and getting a listener.
 */
package fonts;

import java.io.IOException;

interface StreamSource {
  long read(StreamSink sink) throws IOException;
  void seek(long offset);
  StreamListener listener();
}
