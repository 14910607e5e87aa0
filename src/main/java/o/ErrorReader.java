/*
 * Object reader that turns the current JSON object into a map and passes it to
 * ResponseParser.parseError to build an Error. ErrorListReader applies it to each element of the
 * errors array.
 */
package o;
import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.internal.json.ResponseJsonStreamReader;

import java.io.IOException;

class ErrorReader implements ResponseJsonStreamReader.ObjectReader {
  ErrorReader() {
  }

  @Override
  public Object read(ResponseJsonStreamReader reader) throws IOException {
    return this.readError(reader);
  }

  public Error readError(ResponseJsonStreamReader reader) throws IOException {
    return ResponseParser.parseError(reader.toMap());
  }
}
