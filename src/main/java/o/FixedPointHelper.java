/*
 * Builds a comb lookup table for multiplying a fixed point, or reuses one from the curve's
 * precomputation cache under the key "bc_fixed_point". getCombSize sets how many scalar bits the
 * comb covers, and that choice sets both the comb width and the spacing between the table's base
 * points. The callback stores the table, an offset point and the width together in a
 * FixedPointPreCompInfo.
 */
package o;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECLookupTable;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.FixedPointPreCompInfo;
import org.bouncycastle.math.ec.PreCompCallback;
import org.bouncycastle.math.ec.PreCompInfo;

import java.math.BigInteger;

public class FixedPointHelper {
  public static int getCombSize(ECCurve curve) {
    BigInteger order = curve.getOrder();
    // Without a known group order, the comb covers one bit more than the field size.
    return order == null ? curve.getFieldSize() + 1 : order.bitLength();
  }

  public static FixedPointPreCompInfo precompute(final ECPoint point) {
    final ECCurve curve = point.getCurve();
    return (FixedPointPreCompInfo)curve.precompute(point, "bc_fixed_point", new PreCompCallback() {
      private static boolean hasSize(ECLookupTable table, int size) {
        return table != null && table.getSize() >= size;
      }

      private static boolean isSufficient(FixedPointPreCompInfo cache, int size) {
        return cache != null && hasSize(cache.getLookupTable(), size);
      }

      @Override
      public PreCompInfo precompute(PreCompInfo existing) {
        FixedPointPreCompInfo cache;
        if (existing instanceof FixedPointPreCompInfo) {
          cache = (FixedPointPreCompInfo)existing;
        } else {
          cache = null;
        }

        int combSize = FixedPointHelper.getCombSize(curve);
        byte width;
        if (combSize > 250) {
          width = 6;
        } else {
          width = 5;
        }

        int tableSize = 1 << width;
        // An existing cache is returned unchanged when its table already holds at least 2^width
        // entries.
        if (isSufficient(cache, tableSize)) {
          return cache;
        } else {
          // Ceiling division. For a 256-bit order, 256 > 250 gives width 6, a 64-entry table and
          // step (256 + 5) / 6 = 43.
          int step = (combSize + width - 1) / width;
          ECPoint[] powers = new ECPoint[width + 1];
          powers[0] = point;

          int index;
          for(index = 1; index < width; ++index) {
            // After this loop, powers[i] is the point multiplied by 2^(i*step).
            powers[index] = powers[index - 1].timesPow2(step);
          }

          // The extra slot holds P minus 2^step·P and is later stored as the offset.
          powers[width] = powers[0].subtract(powers[1]);
          // Converts all base points to normalized form before they are combined into the table.
          curve.normalizeAll(powers);
          ECPoint[] table = new ECPoint[tableSize];
          table[0] = powers[0];

          // Fills each slot k with P plus powers[b] for every bit b set in k. For example,
          // table[4] = P + powers[2], and then table[5] = table[4] + powers[0].
          for(index = width - 1; index >= 0; --index) {
            ECPoint power = powers[index];
            int stride = 1 << index;

            for(int slot = stride; slot < tableSize; slot += stride << 1) {
              table[slot] = table[slot - stride].add(power);
            }
          }

          curve.normalizeAll(table);
          cache = new FixedPointPreCompInfo();
          cache.setLookupTable(curve.createCacheSafeLookupTable(table, 0, tableSize));
          cache.setOffset(powers[width]);
          cache.setWidth(width);
          return cache;
        }
      }
    });
  }
}
