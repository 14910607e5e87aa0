package o;

import java.math.BigInteger;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.params.DSAValidationParameters;

/**
 * Holds a public value with its prime and subgroup order. validationParams is optional and stays
 * null with the three-argument constructor.
 */
public class PublicKeyParams implements CipherParameters
{
    private BigInteger publicValue;
    private BigInteger prime;
    private BigInteger subgroupOrder;
    private DSAValidationParameters validationParams;

    public PublicKeyParams(BigInteger prime, BigInteger subgroupOrder, BigInteger publicValue)
    {
        this.publicValue = publicValue;
        this.prime = prime;
        this.subgroupOrder = subgroupOrder;
    }

    public PublicKeyParams(BigInteger prime, BigInteger subgroupOrder, BigInteger publicValue, DSAValidationParameters params)
    {
        this.publicValue = publicValue;
        this.prime = prime;
        this.subgroupOrder = subgroupOrder;
        this.validationParams = params;
    }

    public BigInteger getPublicValue()
    {
        return publicValue;
    }

    public BigInteger getSubgroupOrder()
    {
        return subgroupOrder;
    }

    @Override
    public boolean equals(Object o)
    {
        // Equality compares prime, subgroup order and public value only. validationParams is
        // ignored, so keys that differ only there are equal.
        if (!(o instanceof PublicKeyParams))
        {
            return false;
        }

        PublicKeyParams other = (PublicKeyParams)o;

        return other.getPrime().equals(prime) && other.getSubgroupOrder().equals(subgroupOrder) && other.getPublicValue().equals(publicValue);
    }

    @Override
    public int hashCode()
    {
        // Hashes the same three values that equals compares, so equal keys get equal hashes.
        return getPrime().hashCode() ^ getSubgroupOrder().hashCode() ^ getPublicValue().hashCode();
    }

    /**
     * Return the prime value in the group the public key belongs to.
     *
     * @return the prime associated with the public key.
     */
    public BigInteger getPrime()
    {
        return prime;
    }

    /**
     * Return the optional validation parameters associated with the public key.
     *
     * @return the validation parameters associated with the public key.
     */
    public DSAValidationParameters getParams()
    {
        return validationParams;
    }
}
