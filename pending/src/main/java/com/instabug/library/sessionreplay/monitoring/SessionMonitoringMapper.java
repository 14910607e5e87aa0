/*
 * Turns an SRAnalytics record into the compact JSON object sent as monitoring data. The counters
 * are copied under short keys, and "t" is their derived total. Drop counters and the aggregate
 * storage flag are summarised in a "dd" array of reason tags.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.map.Mapper;

import o.dispatchHoverEvent;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SessionMonitoringMapper implements Mapper {
  public static final Companion Companion = new Companion(null);

  /**
   * Adds one tag per drop reason. For example, samplingDrops 2, aggregate violation true and the
   * other counters 0 give ["Sampling","DiskSize"].
   */
  private final JSONArray buildFlagsArray(SRAnalytics record) {
    JSONArray flags = new JSONArray();

    Number samplingDrops = record.getSamplingDrops();
    if (samplingDrops.longValue() > 0L) {
      flags.put("Sampling");
    }

    Number sessionStorageViolationDrops = record.getSessionStorageViolationDrops();
    if (sessionStorageViolationDrops.longValue() > 0L) {
      flags.put("SessionSize");
    }

    Boolean aggregateStorageViolation = record.getAggregateStorageViolation();
    if (aggregateStorageViolation.booleanValue()) {
      flags.put("DiskSize");
    }

    Long screenshotsStorageViolationDrops = record.getScreenshotsStorageViolationDrops();
    if (screenshotsStorageViolationDrops.longValue() > 0L) {
      flags.put("ScreenshotsSize");
    }

    return flags;
  }

  public JSONObject toJson(SRAnalytics from) {
    try {
      JSONObject json = new JSONObject();

      JSONArray flagsArray = buildFlagsArray(from);
      // An empty tag array is dropped, so "dd" appears only when at least one drop reason applies.
      if (flagsArray.length() == 0) {
        flagsArray = null;
      }
      if (flagsArray != null) {
        json.put("dd", flagsArray);
      }

      json.put("il", from.getIbgLogsCount());

      json.put("nl", from.getNetworkLogsCount());

      json.put("ul", from.getUserStepsCount());

      json.put("sml", from.getScreenshotsMetadataCount());

      // The total covers the four log counts only; screenshots go in "st" and are not added. For
      // example, il 3, nl 2, ul 5 and sml 1 give t 11.
      json.put("t",
          from.getIbgLogsCount() + from.getNetworkLogsCount()
              + from.getUserStepsCount()
              + from.getScreenshotsMetadataCount());

      json.put("st", from.getScreenshotsCount());

      json.put("s", from.getSamplingDrops());

      Long storageViolationDrops = from.getSessionStorageViolationDrops();

      json.put("ss", storageViolationDrops);

      Long screenshotsStorageViolationDrops = from.getScreenshotsStorageViolationDrops();

      json.put("sss", screenshotsStorageViolationDrops);

      json.put("e", new JSONArray(from.getErrors()));

      return json;
    } catch (Throwable error) {
      // JSONException and any other failure, including a null counter failing on unboxing, is
      // rethrown unchanged without being declared.
      throw sneakyThrow(error);
    }
  }

  @Override
  public Object map(Object from) {
    return toJson((SRAnalytics) from);
  }

  // Rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public final static class Companion {
    private Companion() {}

    /**
     * The marker parameter is unused; this only delegates to the private constructor.
     */
    public Companion(dispatchHoverEvent marker) {
      this();
    }
  }
}
