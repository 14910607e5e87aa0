package o;

import java.io.IOException;

/**
 * Reads one error object as a map and converts it with parseError.
 */
class ErrorReader implements ResponseStreamReader.ObjectReader {
  ErrorReader() {
  }

  @Override
  public Object read(ResponseStreamReader reader) throws IOException {
    return this.readError(reader);
  }

  public ResponseError readError(ResponseStreamReader reader) throws IOException {
    return ResponseParser.parseError(reader.toMap());
  }
}
