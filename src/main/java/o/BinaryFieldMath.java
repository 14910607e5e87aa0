/*
 * Arithmetic on 409-bit binary polynomials stored as seven longs, where addition is XOR and
 * unreduced products take 13 words. Multiplication splits each operand into seven 59-bit limbs and
 * multiplies limbs with a table-driven comb step. It combines the limb products Karatsuba-style,
 * packs them from 14 words into 13 and folds those into 7 words with reduceProduct. Squaring uses
 * expand instead, since squaring a GF(2) polynomial only spreads its bits apart. Inversion and
 * half-trace chain these steps, and every method writes into caller-supplied arrays with no shared
 * state.
 */
package o;

import java.math.BigInteger;

import org.bouncycastle.math.raw.Interleave;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat448;

public class BinaryFieldMath {

	/**
	 * z=x^2^N
	 */
	public static void squareRepeated( long[] buf,final int n, long[] z)
	{
		// Each round expands z and reduces it again, so n=3 squares three times; the count is
		// checked only after a reduction, so n of 0 or less still squares once.
		long[] aa = Nat.create64(13);
		expand(buf, aa);
		int count = n;
		for(;;)
		{
			reduceProduct( aa, z);
			if (--count <= 0)
			{
				break;
			}
			expand(z, aa);
		}
	}

	/**
	 * Packs a 14-word product made of 59-bit limbs into 13 words.
	 */
	protected static void reduce(long[] p) {
		long a0 = p[0];
		long a1 = p[1];
		long a2 = p[2];
		long a3 = p[3];
		long a4 = p[4];
		long a5 = p[5];
		long a6 = p[6];
		long a7 = p[7];
		long a8 = p[8];
		long a9 = p[9];
		long a10 = p[10];
		long a11 = p[11];
		long a12 = p[12];
		long a13 = p[13];
		// Input word i starts at bit 59*i; word 2 starts at bit 118 = 64+54, so its low 10 bits go
		// into p[1] through <<54 and the rest into p[2] through >>>10.
		p[0] = a0 ^ (a1 << 59);
		p[1] = a1 >>> 5 ^ (a2 << 54);
		p[2] = a2 >>> 10 ^ (a3 << 49);
		p[3] = a3 >>> 15 ^ (a4 << 44);
		p[4] = a4 >>> 20 ^ (a5 << 39);
		p[5] = a5 >>> 25 ^ (a6 << 34);
		p[6] = a6 >>> 30 ^ (a7 << 29);
		p[7] = a7 >>> 35 ^ (a8 << 24);
		p[8] = a8 >>> 40 ^ (a9 << 19);
		p[9] = a9 >>> 45 ^ (a10 << 14);
		p[10] = a10 >>> 50 ^ (a11 << 9);
		p[11] = a11 >>> 55 ^ (a12 << 4) ^ (a13 << 63);
		// Word 13 starts at bit 767 = 11*64+63, so its lowest bit tops p[11] and the rest fills
		// p[12]; p[13] is not cleared, but reduceProduct and add only read words 0..12.
		p[12] = a13 >>> 1;
	}
	/**
	 *  z=x^2
	 */
	public static void square( long[] buf, long[] z)
	{
		long[] aa = Nat.create64(13);
		expand(buf, aa);
		reduceProduct(aa, z);
	}

	/**
	 * Spreads the bits of x into the 13-word product zz.
	 */
	protected static void expand(long[] x, long[] zz)
	{
		// Words 0..5 fill zz[0..11]; for elements from reduceProduct, x[6] holds at most 25 bits,
		// so the int cast keeps them all.
		Interleave.expand64To128(x, 0, 6, zz, 0);
		zz[12] = Interleave.expand32to64((int) x[6]);
	}

	/**
	 * Reduces a 13-word product into a 7-word field element.
	 */
	public static void reduceProduct( long[] product, long[] res)
	{
		long t0 = product[0];
		long t1 = product[1];
		long t2 = product[2];
		long t3 = product[3];
		long t4 = product[4];
		long t5 = product[5];
		long t6 = product[6];
		long t7 = product[7];
		long t12 = product[12];
		// Words 7..12 lie above the field size and are folded down with shifted XORs; a0 and a1
		// first fold word 12 (and word 11) into words 7 and 6, because those folded values spill
		// past bit 409 themselves.
		long a0 = t7 ^ t12 >>> 2;
		long t11 = product[11];
		long a1 = t6 ^ (t12 >>> 25 ^ t12 << 62) ^ t11 >>> 2;
		long t10 = product[10];
		long t9 = product[9];
		long t8 = product[8];
		// Bit 409 is bit 25 of word 6 (6*64+25), so carry holds the part of a1 that must still be
		// folded into the low words.
		long carry = a1 >>> 25;
		res[0] = t0 ^ (a0 << 39) ^ carry;
		res[1] = (carry << 23) ^ (t1 ^ (t8 << 39) ^ (a0 >>> 25 ^ a0 << 62));
		res[2] = (t9 << 39) ^ t2 ^ (t8 >>> 25 ^ t8 << 62) ^ (a0 >>> 2);
		res[3] = (t10 << 39) ^ t3 ^ (t9 >>> 25 ^ t9 << 62) ^ (t8 >>> 2);
		res[4] = (t11 << 39) ^ t4 ^ (t10 >>> 25 ^ t10 << 62) ^ (t9 >>> 2);
		res[5] = t5 ^ (t12 << 39) ^ (t11 >>> 25 ^ t11 << 62) ^ (t10 >>> 2);
		// Keeping only 25 bits ends the result below bit 409, which is what expand and split rely
		// on.
		res[6] = a1 & 0x1FFFFFFL;
	}

	/**
	 * z=x+1
	 */
	public static void addOne(long[] x, long[] z)
	{
		// Adding 1 in characteristic 2 flips bit 0; the other words are copied so z may be the
		// same array as x.
		z[0] = x[0] ^ 1L;
		z[1] = x[1];
		z[2] = x[2];
		z[3] = x[3];
		z[4] = x[4];
		z[5] = x[5];
		z[6] = x[6];
	}

	/**
	 * z=x*y
	 */
	public static void multiply( long[] x, long[] y, long[] z)
	{
		// tt has 14 words, which multiplyKaratsuba needs before reduce packs them into 13.
		long[] tt = Nat448.createExt64();
		multiplyKaratsuba(x, y, tt);
		reduceProduct(tt, z);
	}
	/**
	 * Unshuffles the bits of buf and folds the odd half back into z.
	 */
	public static void compress( long[] buf, long[] z)
	{
		long r0;
		long r1;
		long r2;
		long r3;
		long r4;
		long r5;
		long r6;
		long MASK_32 = 0xFFFFFFFFL;

		// Unshuffle sorts each word's bits so that t0..t3 gather the even-indexed bits of buf and
		// w1..w6 the odd-indexed ones, 32 of each per input word.
		long u0 = Interleave.unshuffle( buf[0] );
		long w0 = Interleave.unshuffle( buf[1] );

		long t0 = (u0 & MASK_32) | (w0 << 32);

		long u1 = Interleave.unshuffle( buf[2] );
		long w1 = (u0 >>> 32) | (w0 & ~MASK_32);

		long w2 = Interleave.unshuffle( buf[3] );
		long t1 = (u1 & MASK_32) | (w2 << 32);

		long u2 = Interleave.unshuffle( buf[4] );
		long w3 = (u1 >>> 32) | (w2 & ~MASK_32);

		long w4 = Interleave.unshuffle( buf[5] );
		long t2 = (u2 & MASK_32) | (w4 << 32);

		long u3 = Interleave.unshuffle( buf[6] );
		long w5 = (u2 >>> 32) | (w4 & ~MASK_32);

		long t3 = (u3 & MASK_32);
		long w6 = (u3 >>> 32);

		// The odd part is XORed in at shifts 44 and 13, and its bits that pass the word boundary
		// go to the next word through >>>20 and >>>51 (64-44 and 64-13).
		r0 = t0 ^ (w1 << 44);
		r1 = t1 ^ (w3 << 44) ^ (w1 >>> 20);
		r2 = t2 ^ (w5 << 44) ^ (w3 >>> 20);
		r3 = t3 ^ (w6 << 44) ^ (w5 >>> 20) ^ (w1 << 13);
		r4 = (w6 >>> 20) ^ (w3 << 13) ^ (w1 >>> 51);
		r5 = (w5 << 13) ^ (w3 >>> 51);
		r6 = (w6 << 13) ^ (w5 >>> 51);

		z[0] = r0;
		z[1] = r1;
		z[2] = r2;
		z[3] = r3;
		z[4] = r4;
		z[5] = r5;
		z[6] = r6;
	}

	/**
	 * Splits a 7-word element into seven 59-bit limbs.
	 */
	protected static void split(final long[] l , final long[] l0)
	{
		long a0 = l[ 0 ];
		long a1 = l[ 1 ];
		long a2 = l[ 2 ];
		long a3 = l[3];
		long a4 =l [ 4 ];
		long a5 = l[ 5 ];
		long a6 = l[ 6 ];
		// Seven 59-bit limbs cover 413 bits; limb 1, for example, takes bits 59..117 as the top 5
		// bits of a0 plus a1 shifted up by 5. The last limb is not masked, so it keeps everything
		// above bit 354.
		long  MASK  = ( 1L << 59 ) - 1;
		l0[0] = ( a0 & MASK );
		l0[ 1 ] = (a0 >>> 59 ^ (a1 << 5)) & MASK;
		l0[2] = (a1 >>> 54 ^ (a2 << 10)) & MASK;
		l0[3] = (a2 >>> 49 ^ (a3 << 15)) & MASK;
		l0[4] = (a3 >>> 44 ^ (a4 << 20)) & MASK;
		l0[5] = (a4 >>> 39 ^ (a5 << 25)) & MASK;
		l0[6] = (a5 >>> 34 ^ (a6 << 30));
	}

	/**
	 * Unreduced product of a and b, written as 14 words into z.
	 */
	protected static void multiplyKaratsuba( long[] a, long[] b, long[] z)
	{
		long[] a0 = new long[7], a1 = new long[7];
		split(a, a0);
		split(b, a1);

		long[] c = new long[8];
		for (int i = 0; i < 7; i++)
		{
			// Diagonal product i (limb i times limb i) lands at limb offset 2i, filling words
			// 0..13.
			combMultiplyStep(c, a0[i], a1[i], z, i << 1);
		}
		// This XOR chain turns the seven diagonal products into the sums that the 21 cross calls
		// below expect. Each cross call at offset i+j multiplies (a_i^a_j) by (b_i^b_j), which in
		// GF(2) also adds both diagonal products, and the chain has already placed matching copies
		// that cancel them.
		long u0 = z[0];
		long u1 = z[1];
		long u2 = z[2] ^ u0;
		long u3 = z[1] = u2 ^ u1;
		long u4 = u1 ^ z[3];
		long u5 = u2 ^ z[4];
		long u6 = z[2] = u5 ^ u4;
		long u7 = u4 ^ z[5];
		long u8 = u5 ^ z[6];
		long u9 = z[3] = u8 ^ u7;
		long u10 = u7 ^ z[7];
		long u11 = u8 ^ z[8];
		long u12 = z[4] = u11 ^ u10;
		long u13 = u10 ^ z[9];
		long u14 = u11 ^ z[10];
		long u15 = z[5] = u14 ^ u13;
		long u16 = u13 ^ z[11];
		long u17 = u14 ^ z[12];
		long u18 = z[6] = u17 ^ u16;
		long u19 = u16 ^ z[13] ^ u17;
		z[7] = u0 ^ u19;
		z[8] = u3 ^ u19;
		z[9] = u6 ^ u19;
		z[10] = u9 ^ u19;
		z[11] = u12 ^ u19;
		z[12] = u15 ^ u19;
		z[13] = u18 ^ u19;

		combMultiplyStep(c, a0[0] ^ a0[1], a1[0] ^ a1[1], z, 1);
		combMultiplyStep(c, a0[0] ^ a0[2], a1[0] ^ a1[2], z, 2);
		combMultiplyStep(c, a0[0] ^ a0[3], a1[0] ^ a1[3], z, 3);
		combMultiplyStep(c, a0[1] ^ a0[2], a1[1] ^ a1[2], z, 3);
		combMultiplyStep(c, a0[0] ^ a0[4], a1[0] ^ a1[4], z, 4);
		combMultiplyStep(c, a0[1] ^ a0[3], a1[1] ^ a1[3], z, 4);
		combMultiplyStep(c, a0[0] ^ a0[5], a1[0] ^ a1[5], z, 5);
		combMultiplyStep(c, a0[1] ^ a0[4], a1[1] ^ a1[4], z, 5);
		combMultiplyStep(c, a0[2] ^ a0[3], a1[2] ^ a1[3], z, 5);
		combMultiplyStep(c, a0[0] ^ a0[6], a1[0] ^ a1[6], z, 6);
		combMultiplyStep(c, a0[1] ^ a0[5], a1[1] ^ a1[5], z, 6);
		combMultiplyStep(c, a0[2] ^ a0[4], a1[2] ^ a1[4], z, 6);
		combMultiplyStep(c, a0[1] ^ a0[6], a1[1] ^ a1[6], z, 7);
		combMultiplyStep(c, a0[2] ^ a0[5], a1[2] ^ a1[5], z, 7);
		combMultiplyStep(c, a0[3] ^ a0[4], a1[3] ^ a1[4], z, 7);
		combMultiplyStep(c, a0[2] ^ a0[6], a1[2] ^ a1[6], z, 8);
		combMultiplyStep(c, a0[3] ^ a0[5], a1[3] ^ a1[5], z, 8);
		combMultiplyStep(c, a0[3] ^ a0[6], a1[3] ^ a1[6], z, 9);
		combMultiplyStep(c, a0[4] ^ a0[5], a1[4] ^ a1[5], z, 9);
		combMultiplyStep(c, a0[4] ^ a0[6], a1[4] ^ a1[6], z, 10);
		combMultiplyStep(c, a0[5] ^ a0[6], a1[5] ^ a1[6], z, 11);
		reduce(z);
	}

	/**
	 * Multiplies the limbs x and y and adds the product into tt at off.
	 */
	protected static void combMultiplyStep( long[] f, long x, long y, long[] tt, int off)
	{
		// f[k] becomes the carry-less product of y and k for k in 0..7, with f[0] left at zero;
		// with a 59-bit y each entry has at most 61 bits, so <<3 below still fits.
		f[1] = y;
		long y2 = y << 1;
		f[2] = y2;
		long y3 = f[3] = y2 ^ y;
		f[5] = (f[4] = y2 << 1) ^ y;
		f[7] = (f[6] = y3 << 1) ^ y;

		int v = (int) x;
		long g = f[v & 7];
		long lo = (f[v >>> 3 & 7] << 3) ^ g;
		long hi = 0L;
		// x is read 6 bits at a time (two 3-bit lookups) from bit 54 down to bit 6, after the low
		// 6 bits; h>>>-k equals h>>>(64-k) and moves the bits that pass bit 63 into hi.
		int k = 54;
		do
		{
			v = (int) (x >>> k);
			g = f[v & 7];
			long h = (f[v >>> 3 & 7] << 3) ^ g;
			lo ^= h << k;
			hi ^= h >>> -k;
			k -= 6;
		}
		while (k > 0);

		// The result is stored in 59-bit word units to match the limb offsets: the low 59 bits go
		// to off, and bits 59 and up (lo>>>59 plus hi<<5) go to off+1.
		tt[off] ^= 0x7FFFFFFFFFFFFFFL & lo;
		tt[off + 1] ^= (lo >>> 59) ^ (hi << 5);
	}

	/**
	 * Inversion in F_2^n using square and multiply.
	 */
	public static void invert(long[] x, long[] z)
	{
		// Zero has no inverse, so it throws IllegalStateException before any work.
		if (Nat448.isZero64(x))
			throw new IllegalStateException();

		long[] t0 = Nat448.create64();
		long[] t1 = Nat448.create64();
		long[] t2 = Nat448.create64();
		square(x, t0); 
		squareRepeated(t0, 1, t1); 
		multiply(t0, t1, t0); 
		squareRepeated(t1, 1, t1); 
		multiply(t0, t1, t0); 
		squareRepeated(t0, 3, t1); 
		multiply(t0, t1, t0); 
		squareRepeated(t0, 6, t1); 
		multiply(t0, t1, t0); 
		squareRepeated(t0, 12, t1);
		// t2 keeps this intermediate for the final multiply at the end of the chain.
		multiply(t0, t1, t2); 
		squareRepeated(t2, 24, t0);
		squareRepeated(t0, 24, t1); 
		multiply(t0, t1, t0);
		squareRepeated(t0, 48, t1); 
		multiply(t0, t1, t0);
		squareRepeated(t0, 96, t1); 
		multiply(t0, t1, t0);
		squareRepeated(t0, 192, t1); 
		multiply(t0, t1, t0);
		multiply(t0, t2, z); 
	}

	/**
	 * Addition of 13-word products, z = x+y
	 */
	public static void add( long[] x, long[] y, long[] z)
	{
		for (int i = 0; i < 13; i++)
			(z)[i] = x[i] ^ (y )[i];
	}

	/**
	 * Addition of field elements, z = x+y
	 */
	public static void addReduced( long[] x, long[] y, long[] z)
	{
		z[0] = x[0] ^ y[0];
		z[1] = x[1] ^ y[1];
		z[2] = x[2] ^ y[2];
		z[3] = x[3] ^ y[3];
		z[4] = x[4] ^ y[4];
		z[5] = x[5] ^ y[5];
		long x6 = x[6];
		z[6] = y[6] ^ x6;
	}

	/**
	 * z=z+x
	 */
	private static void addTo( long[] x, long[] z)
	{
		z[0] ^= x[0];
		z[1] ^= x[1];
		z[2] ^= x[2];
		z[3] ^= x[3];
		z[4] ^= x[4];
		z[5] ^= x[5];
		z[6] ^= x[6];
	}

	/**
	 * zz=zz+x^2, zz being an unreduced product
	 */
	public static void squareAddToProduct( long[] x, long[] zz)
	{
		long[] tt = Nat.create64(13);
		expand(x, tt);
		// The sum is left unreduced, so reduceProduct must run before the result is used as a
		// 7-word element.
		add(zz, tt, zz);
	}

	/**
	 * zz=zz+x*y, zz being an unreduced product
	 */
	public static void multiplyAddToProduct( long[] x, long[] y, long[] zz)
	{
		long[] tt = Nat448.createExt64();
		multiplyKaratsuba(x, y, tt);
		add(zz, tt, zz);
	}

	public static long[] fromBigInteger( BigInteger x)
	{
		// Nat.fromBigInteger64 gives seven longs and rejects negative values or values wider than
		// 409 bits.
		return Nat.fromBigInteger64(409, x);
	}
	
	/**
	 * Test if x is odd.
	 * 
	 */
	public static int lowBit(long[] x)
	{
		// Returns bit 0 of the low word, either 0 or 1.
		return (int)x[0] & 1;
	}
	
	/**
	 * Half-trace of x, written to z.
	 */
	public static void halfTrace( long[] x, long[] z) 
	{
		long[] tt = Nat.create64(13);
		Nat448.copy64(x, z);
		// The loop runs 204 times, each squaring z twice and adding x back. z must be a different
		// array from x, because addTo reads x after z has changed and would otherwise cancel it.
		for (int i = 1; i < 409; i += 2)
		{
			expand(z, tt);
			reduceProduct(tt, z);
			expand(z, tt);
			reduceProduct(tt, z);
			addTo(x, z);
		}
	}
}
