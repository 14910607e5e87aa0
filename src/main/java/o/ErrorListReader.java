package o;
import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.internal.json.ResponseJsonStreamReader;

import java.io.IOException;

/**
 * Reads each element of the "errors" array as an object and converts it to a Error.
 */
class ErrorListReader implements ResponseJsonStreamReader.ListReader {
  ErrorListReader() {
  }

  @Override
  public Object read(ResponseJsonStreamReader reader) throws IOException {
    return this.readListItem(reader);
  }

  public Error readListItem(ResponseJsonStreamReader reader) throws IOException {
    return (Error)reader.nextObject(true, new ErrorReader());
  }
}
