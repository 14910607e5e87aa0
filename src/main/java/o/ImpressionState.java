/*
 * Holds an impression id and optional index read from styled attributes, and records an impression
 * key with the current time.
 */
package o;

import android.content.res.TypedArray;

public final class ImpressionState  {

  private final String visibility = "visible";
  private String id = "";
  private Integer index;

  public final String getId() {
    return id;
  }

  public final void record() {
    String idText = (id == null ? "" : id);

    String visibilityText = visibility;
    Object indexText = index != null ? index : "";
    // The key joins id, the fixed visibility text and index with underscores; id "card" and index
    // 2 give "card_visible_2".
    ImpressionRecorder.record(idText + "_" + visibilityText + "_" + indexText,
        System.currentTimeMillis());
  }

  public final void load(TypedArray typedArray) {
    try {
      String string = typedArray.getString(1);
      this.id = string != null ? string : "";
      // -1 means the attribute is absent, so index keeps its previous value.
      int indexInt = typedArray.getInt(0, -1);
      if (indexInt != -1) {
        this.index = indexInt;
      }
    } finally {
      typedArray.recycle();
    }
  }

}
