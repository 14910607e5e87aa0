/*
 * Builds the field elements and points of a curve with b = 7 and cofactor 1 over the field of
 * LimbFieldElement, whose modulus also fixes the field size. The group order is a separate value
 * set in the constructor. createLookupTable packs the affine coordinates of points into one flat
 * int array. It returns an accessor that rebuilds points from that array, either by scanning every
 * entry or by indexing one entry directly.
 */
package o;

import java.math.BigInteger;
import java.security.SecureRandom;

public class BinaryCurve
   extends EllipticCurve.AbstractCurve
{
   /**
    * Despite its name this holds the field modulus: it goes to the superclass constructor and sets
    * getFieldSize, while the group order is the separate order field assigned in the constructor.
    */
   public static final BigInteger ORDER = LimbFieldElement.fieldModulus;

   /**
    * The same array instance is passed as the z-coordinate array to every point rebuilt from a
    * lookup table.
    */
   private static final FieldElement[] PRE_COMPUTED =
   {
      new LimbFieldElement(CurveParams.COEFFICIENT_ONE)
   };

   /**
    * Null x and y mark the point at infinity, and getInfinity returns this one instance for the
    * curve.
    */
   protected CurvePointImpl infinityPoint = new CurvePointImpl(this, null, null);

      public BinaryCurve()
   {
      super(ORDER);

      coefficientA = createFieldElement(CurveParams.COEFFICIENT_ZERO);
      coefficientB = createFieldElement(BigInteger.valueOf(0x7L));
      order = new BigInteger(1, HexUtil.fromHex("0100000000000000000001B8FA16DFAB9ACA16B6B3"));
      cofactor = BigInteger.valueOf(0x1L);
      // the only coordinate system accepted by supportsCoordinateSystem
      coordinateSystem = 2;
   }

   @Override
   public FieldElement createFieldElement(final BigInteger value)
   {
      return new LimbFieldElement(value);
   }

   @Override
   public int getFieldSize()
   {
      return BinaryCurve.ORDER.bitLength();
   }

   @Override
   public CurvePoint getInfinity()
   {
      return infinityPoint;
   }

   @Override
   protected CurvePoint createRawPoint(final FieldElement x, final FieldElement y)
   {
      return new CurvePointImpl(this, x, y);
   }

   @Override
   protected EllipticCurve cloneCurve()
   {
      return new BinaryCurve();
   }

   @Override
   protected CurvePoint createRawPoint(final FieldElement x, final FieldElement y, final FieldElement[] zs)
   {
      return new CurvePointImpl(this, x, y, zs);
   }

   @Override
   public boolean supportsCoordinateSystem(int coordSystem)
   {
      switch (coordSystem)
      {
      case 2:
    	  return true;
      default:
    	  return false;
      }
   }

   @Override
   public LookupTable createLookupTable(CurvePoint[] points, int off, final int len)
   {
      // each entry holds the affine x and y limbs (5 ints each)
      final int[] table = new int[len * 5 * 2];
      // Entry i occupies table[10i..10i+4] for x and table[10i+5..10i+9] for y, so with len 4 the
      // array holds 40 ints.
      int index = 0;
      for (int i = 0, limbSize = 5; i < len; i++)
      {
         final CurvePoint p = points[off + i];
         final int[] px = ((LimbFieldElement)p.getAffineXCoord()).limbs;
         final int[] py = ((LimbFieldElement)p.getAffineYCoord()).limbs;

         IntArrayUtil.copy(px, 0, table,index);
         
         index += limbSize;
         IntArrayUtil.copy(py, 0, table,index);
         
         index += limbSize;
      }
      final BinaryCurve curve = this;

      return new TableAccess()
      {
         private CurvePoint createPoint(final int[] x, final int[] y)
         {
            return curve.createRawPoint(new LimbFieldElement(x), new LimbFieldElement(y), PRE_COMPUTED);
         }

         @Override
         public int size()
         {
            return len;
         }

         // masked scan over every entry so the access pattern does not depend on index
         @Override
         public CurvePoint lookup(int index)
         {
            final int limbSize = 5;
            final int[] x = IntArrayUtil.create();
            final int[] y = IntArrayUtil.create();
            int pos = 0;
            for (int i = 0; i < len; ++i)
            {
               // i ^ index is 0 only at the wanted entry, where subtracting 1 gives -1 and the
               // shift keeps an all-ones mask; any other nonnegative value becomes 0. For example,
               // index 3 at i 3 gives mask -1, and at i 2 gives (1 - 1) >> 31 = 0. An index
               // outside 0..len-1 matches nothing, so x and y stay as created.
               final int mask = ((i ^ index) - 1) >> 31;
               for (int j = 0; j < limbSize; j++)
               {
                  x[j] ^= table[pos + j] & mask;
                  y[j] ^= table[pos + limbSize + j] & mask;
               }
               pos += limbSize * 2;
            }
            return createPoint(x, y);
         }

         @Override
         public CurvePoint lookupConstant(final int index)
         {
            final int limbSize = 5;
            final int[] x = IntArrayUtil.create();
            final int[] y = IntArrayUtil.create();
            // Reads the entry at offset 10 * index without masking, and an index of len or more
            // runs past the table and throws ArrayIndexOutOfBoundsException.
            int pos = limbSize * 2 * index;
            for (int j = 0; j < limbSize; j++)
            {
               x[j] = table[pos + j];
               y[j] = table[pos + limbSize + j];
            }
            return createPoint(x, y);
         }
      };
   }

   @Override
   public FieldElement randomFieldElement(SecureRandom r)
   {
	   final int[] limbs = IntArrayUtil.create();
	   RandomUtil.fill(r, limbs);
	   return new LimbFieldElement(limbs);
   }
}
