/*
 * Represents an element of a 193-bit binary field as a LongArray of limbs and implements
 * FieldElement.Binary arithmetic by delegating to Field193 routines. Each operation allocates a
 * fresh limb array with LimbArrays.create, has Field193 fill it, and wraps it in a new instance,
 * so the operands' limbs are not written to. Combined operations add unreduced products into one
 * buffer from LimbArrays.createExt and call Field193.reduce once at the end. Every operand must be
 * a SecT193FieldElement, because its limbs are read directly after a cast.
 */
package app

import java.math.BigInteger

open class SecT193FieldElement : FieldElement.Binary
{
    // Other instances read this array directly after casting. The protected constructor adopts the
    // caller's array without copying, so that array must not change afterwards.
    protected var limbs: LongArray

    constructor()
    {
        limbs = LimbArrays.create()
    }

    constructor(x: BigInteger?)
    {
        // Rejects null, negative values and any value wider than 193 bits. For example, 2^193 has
        // bitLength 194 and throws, while 2^193 - 1 is accepted.
        if (x == null || x.signum() < 0 || x.bitLength() > 193)
            throw IllegalArgumentException("x value invalid for SecT193FieldElement")

        limbs = Field193.fromBigInteger(x)
    }

    protected constructor(limbs: LongArray)
    {
        this.limbs = limbs
    }

    override fun add(b: FieldElement): FieldElement
    {
        val z = LimbArrays.create()
        // The cast throws ClassCastException when b is some other FieldElement implementation.
        Field193.add(limbs, (b as SecT193FieldElement).limbs, z)
        return SecT193FieldElement(z)
    }

    override fun normalize(): FieldElement
    {
        return this
    }

    override fun testBitZero(): Boolean
    {
        // Reads only bit 0 of the lowest limb, so limbs[0] = 5 gives true and limbs[0] = 4 gives
        // false.
        return limbs[0] and 1L != 0L
    }

    override fun squarePow2(): FieldElement
    {
        val z = LimbArrays.create()
        Field193.squarePow2(limbs, z)
        return SecT193FieldElement(z)
    }

    override fun squarePow4(): FieldElement
    {
        val z = LimbArrays.create()
        Field193.squarePow4(limbs, z)
        return SecT193FieldElement(z)
    }

    override fun isSquareRootSupported(): Boolean
    {
        return true
    }

    override fun bitLength(): Int
    {
        return Field193.bitLength(limbs)
    }

    override fun invert(): FieldElement
    {
        val z = LimbArrays.create()
        Field193.invert(limbs, z)
        return SecT193FieldElement(z)
    }

    override fun divide(b: FieldElement): FieldElement
    {
        // Computes this / b as this * b⁻¹, which costs one inversion and one multiplication.
        return multiply(b.invert())
    }

    override fun multiplyPlusProduct(b: FieldElement, x: FieldElement): FieldElement
    {
        val ax = this.limbs
        val bx = (b as SecT193FieldElement).limbs
        val xx = (x as SecT193FieldElement).limbs
        // Adds this² and b·x unreduced in the extended buffer, then reduces once into z instead of
        // reducing each term separately.
        val tt = LimbArrays.createExt()
        Field193.squareAddToExt(ax, tt)
        Field193.multiplyAddToExt(bx, xx, tt)
        val z = LimbArrays.create()
        Field193.reduce(tt, z)
        return SecT193FieldElement(z)
    }

    override fun twoProducts(b: FieldElement, x: FieldElement, y: FieldElement): FieldElement
    {
        val ax = this.limbs
        val bx = (b as SecT193FieldElement).limbs
        val xx = (x as SecT193FieldElement).limbs
        val yx = (y as SecT193FieldElement).limbs
        // Accumulates a·b and x·y unreduced, so the sum needs only a single reduction.
        val tt = LimbArrays.createExt()
        Field193.multiplyAddToExt(ax, bx, tt)
        Field193.multiplyAddToExt(xx, yx, tt)
        val z = LimbArrays.create()
        Field193.reduce(tt, z)
        return SecT193FieldElement(z)
    }

    override fun square(): FieldElement
    {
        val z = LimbArrays.create()
        Field193.square(limbs, z)
        return SecT193FieldElement(z)
    }

    override fun multiplyBy(b: FieldElement): FieldElement
    {
        return multiply(b)
    }

    override fun trace(): FieldElement
    {
        val z = LimbArrays.create()
        Field193.trace(limbs, z)
        return SecT193FieldElement(z)
    }

    override fun isZero(): Boolean
    {
        return LimbArrays.isZero(limbs)
    }

    override fun isOne(): Boolean
    {
        return LimbArrays.isOne(limbs)
    }

    override fun equals(obj: Any?): Boolean
    {
        if (obj === this)
            return true

        if (obj !is SecT193FieldElement)
            return false

        // Two elements are equal exactly when their limb arrays compare equal through
        // LimbArrays.equal; no normalization step comes first.
        return LimbArrays.equal(this.limbs, obj.limbs)
    }

    override fun hashCode(): Int
    {
        // Mixes a fixed constant into a hash over the limbs from offset 0 with length 4, so
        // elements that are equal by limbs hash alike.
        return 0X001D731F xor ArrayHashing.hashCode(limbs, 0, 4)
    }

    override fun toBigInteger(): BigInteger
    {
        return LimbArrays.toBigInteger(limbs)
    }

    override fun squareN(n: Int): FieldElement
    {
        // A count below 1 means no squaring, so squareN(0) and squareN(-3) both return this same
        // instance.
        if (n < 1)
            return this

        val z = LimbArrays.create()
        Field193.squareN(limbs, n, z)
        return SecT193FieldElement(z)
    }

    override fun fieldSize(): Int
    {
        return 193
    }

    override fun multiply(b: FieldElement): FieldElement
    {
        val z = LimbArrays.create()
        Field193.multiply(limbs, (b as SecT193FieldElement).limbs, z)
        return SecT193FieldElement(z)
    }

    override fun productsDifference(b: FieldElement, x: FieldElement, y: FieldElement): FieldElement
    {
        // In characteristic 2, subtraction equals addition, so a·b − x·y equals a·b + x·y and the
        // sum routine serves both.
        return twoProducts(b, x, y)
    }
}
