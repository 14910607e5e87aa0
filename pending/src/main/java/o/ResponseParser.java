package o;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Parses a response for one operation, from either a decoded map or a streamed JSON source, into a
 * ParsedResponse.
 */
public final class ResponseParser <D extends QueryOperation.OperationData, W> {
  final QueryOperation<D, W, ?> operation;
  final ResponseMapper responseMapper;
  final ValueAdapters valueAdapters;
  final ResultNormalizer<Map<String, Object>> normalizer;

  public ResponseParser(QueryOperation<D, W, ?> operation, ResponseMapper responseMapper, ValueAdapters valueAdapters, ResultNormalizer<Map<String, Object>> normalizer) {
    this.operation = operation;
    this.responseMapper = responseMapper;
    this.valueAdapters = valueAdapters;
    this.normalizer = normalizer;
  }

  public ParsedResponse<W> parsePayload(Map<String, Object> payload) {
    Checks.ensureNotNull(payload, "payload == null");
    // The normalizer is started before any data is mapped, so the keys read back from
    // collectedKeys at the end cover only this parse.
    this.normalizer.startOperation(this.operation);
    Map dataMap = (Map)payload.get("data");
    QueryOperation.OperationData data;
    // A missing or null "data" entry leaves data null, and wrapData is still called with null.
    if (dataMap != null) {
      MapValueReader reader = new MapValueReader(this.operation.variables(), dataMap, new MapValueResolver(), this.valueAdapters, this.normalizer);
      data = (QueryOperation.OperationData)this.responseMapper.map(reader);
    } else {
      data = null;
    }

    List errors = null;
    if (payload.containsKey("errors")) {
      errors = (List)payload.get("errors");
      // An "errors" key holding null keeps errors null. Otherwise every element must be a map, or
      // the cast throws ClassCastException.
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

    // Extensions are passed through as they are, and are null when the key is absent.
    return ParsedResponse.builder(this.operation).data((W)((QueryOperation)this.operation).wrapData(data)).errors((List)errors).keys(this.normalizer.collectedKeys()).extensions((Map)payload.get("extensions")).build();
  }

  public ParsedResponse<W> parseSource(ResponseSource source) throws IOException {
    this.normalizer.startOperation(this.operation);
    SourceJsonReader jsonReader = null;

    List<ResponseError> errors;
    Map extensions;
    QueryOperation.OperationData data;
    try {
      jsonReader = new SourceJsonReader(source);
      // The source must start with a JSON object. Unknown top-level fields are skipped.
      jsonReader.beginObject();
      ResponseStreamReader reader = new ResponseStreamReader(jsonReader);
      errors = null;
      extensions = null;
      QueryOperation.OperationData readData = null;

      while(true) {
        if (!reader.hasNext()) {
          jsonReader.endObject();
          data = readData;
          break;
        }

        String name = reader.nextName();
        if ("data".equals(name)) {
          final ResponseParser parser = this;
          readData = (QueryOperation.OperationData)reader.nextObject(true, new ResponseStreamReader.ObjectReader<Object>() {
            @Override
            public Object read(ResponseStreamReader objectReader) throws IOException {
              Map map = objectReader.toMap();
              QueryOperation parserOperation = parser.operation;
              MapValueReader valueReader = new MapValueReader(parserOperation.variables(), map, new MapValueResolver(), parser.valueAdapters, parser.normalizer);
              return parser.responseMapper.map(valueReader);
            }
          });
        } else if ("errors".equals(name)) {
          errors = this.readErrors(reader);
        } else if ("extensions".equals(name)) {
          extensions = (Map)reader.nextObject(true, new MapReader());
        } else {
          reader.skipNext();
        }
      }
    } finally {
      // jsonReader is still null if its constructor threw. Otherwise it is closed even when
      // reading fails.
      if (jsonReader != null) {
        jsonReader.close();
      }

    }

    return ParsedResponse.builder(this.operation).data((W)((QueryOperation)this.operation).wrapData(data)).errors(errors).keys(this.normalizer.collectedKeys()).extensions(extensions).build();
  }

  private List<ResponseError> readErrors(ResponseStreamReader reader) throws IOException {
    return (List)reader.nextList(true, new ErrorListReader());
  }

  /**
   * The message defaults to "" when absent or null. Null-valued entries other than message and
   * locations are dropped, and all remaining keys go into details.
   */
  public static ResponseError parseError(Map<String, Object> payload) {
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

    return new ResponseError(message, locations, details);
  }

  /**
   * line and column stay -1 when the map is null or lacks the key. A non-Number value throws
   * ClassCastException.
   */
  private static ResponseError.Location parseLocation(Map<String, Object> payload) {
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

    return new ResponseError.Location(line, column);
  }
}
