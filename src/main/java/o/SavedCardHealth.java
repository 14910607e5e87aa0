/*
 * Immutable holder for a saved card's health message and disable-payment string, both non-null. A
 * mask constructor puts empty strings in place of chosen arguments. The no-argument constructor
 * uses that to build an instance with both fields empty.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class SavedCardHealth
{
    public SavedCardHealth(String message, String disablePayment)
    {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(disablePayment, "disablePayment");
        this.message = message;
        this.disablePayment = disablePayment;
    }

    // Bits of defaultsMask select which arguments are replaced by an empty string
    public SavedCardHealth(String message, String disablePayment, int defaultsMask)
    {
        // Bit 1 replaces message and bit 2 replaces disablePayment. For example, mask 2 keeps
        // message and sets disablePayment to an empty string. Replacement happens before the null
        // checks, so a masked argument may be null.
        this((defaultsMask & 1) != 0 ? "" : message, (defaultsMask & 2) != 0 ? "" : disablePayment);
    }

    public final String getMessage()
    {
        return message;
    }

    public final String getDisablePayment()
    {
        return disablePayment;
    }

    public SavedCardHealth()
    {
        // Mask 3 sets both bits, so both null arguments become empty strings and pass the checks.
        this(null, null, 3);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof SavedCardHealth))
        {
            return false;
        }
        obj = (SavedCardHealth)obj;
        return Intrinsics.areEqual(message, ((SavedCardHealth) (obj)).message) && Intrinsics.areEqual(disablePayment, ((SavedCardHealth) (obj)).disablePayment);
    }

    @Override
    public int hashCode()
    {
        return message.hashCode() * 31 + disablePayment.hashCode();
    }

    @Override
    public String toString()
    {
        String messageText = message;
        String disablePaymentText = disablePayment;
        StringBuilder stringbuilder = new StringBuilder("SavedCardHealth(message=");
        stringbuilder.append(messageText);
        stringbuilder.append(", disablePayment=");
        stringbuilder.append(disablePaymentText);
        stringbuilder.append(")");
        return stringbuilder.toString();
    }

    private final String disablePayment;
    private final String message;
}
