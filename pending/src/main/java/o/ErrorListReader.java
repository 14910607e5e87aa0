package o;

import java.io.IOException;

/**
 * Reads each element of the "errors" array as an object and converts it to a ResponseError.
 */
class ErrorListReader implements ResponseStreamReader.ListItemReader {
  ErrorListReader() {
  }

  @Override
  public Object readItem(ResponseStreamReader reader) throws IOException {
    return this.readListItem(reader);
  }

  public ResponseError readListItem(ResponseStreamReader reader) throws IOException {
    return (ResponseError)reader.nextObject(true, new ErrorReader());
  }
}
