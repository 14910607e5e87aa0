/*
 * Keeps, for each mask in the given list, the results of two accessor chains on that mask in two
 * parallel lists. Each list has the same index order as the masks.
 */
package o;

import android.graphics.Path;

import com.airbnb.lottie.model.content.Mask;

import java.util.ArrayList;
import java.util.List;

public class MaskData {
  private final List<onPrepareFromMediaId<sendState, Path>> maskPaths;
  private final List<onPrepareFromMediaId<Integer, Integer>> opacities;
  private final List<Mask> masks;

  public MaskData(List<Mask> masks) {
    this.masks = masks;
    maskPaths = new ArrayList<>(masks.size());
    opacities = new ArrayList<>(masks.size());
    for (int i = 0; i < masks.size(); i++) {
      // After the loop, index i of maskPaths and opacities belongs to masks.get(i). This class
      // never adds to the lists again, but the getters hand out the lists themselves.
      maskPaths.add(masks.get(i).InstrumentAction().InstrumentAction());
      opacities.add(masks.get(i).Instrument().Instrument());
    }
  }

  public List<Mask> getMasks() {
    return masks;
  }

  public List<onPrepareFromMediaId<sendState, Path>> getMaskPaths() {
    return maskPaths;
  }

  public List<onPrepareFromMediaId<Integer, Integer>> getOpacities() {
    return opacities;
  }

}
