/*
 * Both entry points first call willResolveRootQuery on the normalizer. They then map the data
 * object through responseMapper, using a RealResponseReader built over a map, and end by building
 * a Response with the wrapped data, the errors, the normalizer's dependent keys and the
 * extensions. parsePayload works from a map that has already been decoded. parseSource streams
 * top-level JSON fields in any order, converts each known field as it arrives and skips the rest.
 * Both paths use parseError and parseLocation; the streaming path reaches parseError through
 * ErrorListReader and ErrorReader.
 */
package o;
import com.apollographql.apollo.internal.field.MapFieldValueResolver;
import com.apollographql.apollo.internal.response.RealResponseReader;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.internal.json.ResponseJsonStreamReader;
import com.apollographql.apollo.api.internal.json.BufferedSourceJsonReader;
import okio.BufferedSource;
import com.apollographql.apollo.cache.normalized.internal.ResponseNormalizer;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.Operation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Parses a response for one operation, from either a decoded map or a streamed JSON source, into a
 * Response.
 */
public final class ResponseParser <D extends Operation.Data, W> {
  final Operation<D, W, ?> operation;
  final ResponseFieldMapper responseMapper;
  final ScalarTypeAdapters valueAdapters;
  /**
   * This normalizer is passed to every RealResponseReader during mapping and is asked for
   * dependentKeys when the Response is built.
   */
  final ResponseNormalizer<Map<String, Object>> normalizer;

  public ResponseParser(Operation<D, W, ?> operation, ResponseFieldMapper responseMapper, ScalarTypeAdapters valueAdapters, ResponseNormalizer<Map<String, Object>> normalizer) {
    this.operation = operation;
    this.responseMapper = responseMapper;
    this.valueAdapters = valueAdapters;
    this.normalizer = normalizer;
  }

  public Response<W> parsePayload(Map<String, Object> payload) {
    com.apollographql.apollo.api.internal.Utils.checkNotNull(payload, "payload == null");
    // Called before any data is mapped, in both parse paths.
    this.normalizer.willResolveRootQuery(this.operation);
    Map dataMap = (Map)payload.get("data");
    Operation.Data data;
    // A missing or null data entry leaves data null, and that null is still passed to wrapData.
    if (dataMap != null) {
      RealResponseReader reader = new RealResponseReader(this.operation.variables(), dataMap, new MapFieldValueResolver(), this.valueAdapters, this.normalizer);
      data = (Operation.Data)this.responseMapper.map(reader);
    } else {
      data = null;
    }

    List errors = null;
    // An errors key with a null value leaves errors null. Otherwise each element is cast to Map
    // and parsed, so an element that is not a map throws ClassCastException.
    if (payload.containsKey("errors")) {
      errors = (List)payload.get("errors");
      if (errors != null) {
        ArrayList parsedErrors = new ArrayList();
        Iterator iterator = ((List)errors).iterator();

        while(iterator.hasNext()) {
          Map errorMap = (Map)iterator.next();
          parsedErrors.add(parseError(errorMap));
        }

        errors = parsedErrors;
      }
    }

    // extensions is taken from the payload as is and is null when absent.
    return Response.builder(this.operation).data((W)((Operation)this.operation).wrapData(data)).errors((List)errors).dependentKeys(this.normalizer.dependentKeys()).extensions((Map)payload.get("extensions")).build();
  }

  /**
   * The source must hold a single JSON object. If data, errors or extensions appears more than
   * once, the last occurrence wins.
   */
  public Response<W> parseSource(BufferedSource source) throws IOException {
    this.normalizer.willResolveRootQuery(this.operation);
    BufferedSourceJsonReader jsonReader = null;

    List<Error> errors;
    Map extensions;
    Operation.Data data;
    try {
      // The reader is closed in the finally block even when parsing throws; if the constructor
      // itself fails, jsonReader stays null and nothing is closed.
      jsonReader = new BufferedSourceJsonReader(source);
      jsonReader.beginObject();
      ResponseJsonStreamReader reader = new ResponseJsonStreamReader(jsonReader);
      errors = null;
      extensions = null;
      Operation.Data readData = null;

      while(true) {
        if (!reader.hasNext()) {
          // endObject is reached only after every top-level field has been read or skipped.
          jsonReader.endObject();
          data = readData;
          break;
        }

        String name = reader.nextName();
        if ("data".equals(name)) {
          final ResponseParser parser = this;
          // Maps the data object during streaming, with the same reader setup that parsePayload
          // uses for a decoded map.
          readData = (Operation.Data)reader.nextObject(true, new ResponseJsonStreamReader.ObjectReader<Object>() {
            @Override
            public Object read(ResponseJsonStreamReader objectReader) throws IOException {
              Map map = objectReader.toMap();
              Operation parserOperation = parser.operation;
              RealResponseReader valueReader = new RealResponseReader(parserOperation.variables(), map, new MapFieldValueResolver(), parser.valueAdapters, parser.normalizer);
              return parser.responseMapper.map(valueReader);
            }
          });
        } else if ("errors".equals(name)) {
          errors = this.readErrors(reader);
        } else if ("extensions".equals(name)) {
          extensions = (Map)reader.nextObject(true, new MapReader());
        } else {
          // An unknown top-level field is skipped whole, so the next call to nextName lands on a
          // field name.
          reader.skipNext();
        }
      }
    } finally {
      if (jsonReader != null) {
        jsonReader.close();
      }

    }

    return Response.builder(this.operation).data((W)((Operation)this.operation).wrapData(data)).errors(errors).dependentKeys(this.normalizer.dependentKeys()).extensions(extensions).build();
  }

  private List<Error> readErrors(ResponseJsonStreamReader reader) throws IOException {
    // ErrorListReader reads each element as an object and converts it with parseError.
    return (List)reader.nextList(true, new ErrorListReader());
  }

  /**
   * message defaults to "" when absent or null, every location is parsed, and every other non-null
   * entry goes into details under its own key. For example, {message: "x", locations: [{line: 3,
   * column: 5}], path: p} gives message "x", one location (3, 5) and details {path: p}.
   */
  public static Error parseError(Map<String, Object> payload) {
    ArrayList locations = new ArrayList();
    HashMap details = new HashMap();
    String message = "";
    Iterator iterator = payload.entrySet().iterator();

    while(iterator.hasNext()) {
      Map.Entry entry = (Map.Entry)iterator.next();
      if ("message".equals(entry.getKey())) {
        Object value = entry.getValue();
        if (value != null) {
          message = value.toString();
        }
      } else {
        Iterator locationIterator;
        if ("locations".equals(entry.getKey())) {
          // A null locations list adds nothing. A null element still adds a location of (-1, -1),
          // because parseLocation accepts a null map.
          List value = (List)entry.getValue();
          if (value != null) {
            locationIterator = value.iterator();

            while(locationIterator.hasNext()) {
              locations.add(parseLocation((Map)locationIterator.next()));
            }
          }
        } else if (entry.getValue() != null) {
          details.put(entry.getKey(), entry.getValue());
        }
      }
    }

    return new Error(message, locations, details);
  }

  /**
   * A missing line or column stays -1, and a null map gives (-1, -1). A key that is present with a
   * null value throws NullPointerException, and one with a non-numeric value throws
   * ClassCastException.
   */
  private static Error.Location parseLocation(Map<String, Object> payload) {
    long line = -1L;
    long column = -1L;
    if (payload != null) {
      Iterator iterator = payload.entrySet().iterator();

      while(iterator.hasNext()) {
        Map.Entry entry = (Map.Entry)iterator.next();
        if ("line".equals(entry.getKey())) {
          line = ((Number)entry.getValue()).longValue();
        } else if ("column".equals(entry.getKey())) {
          column = ((Number)entry.getValue()).longValue();
        }
      }
    }

    return new Error.Location(line, column);
  }
}
