/*
 * Compares, hashes and parses name-like structures built from arrays of entries, each entry either
 * single or holding several key/value infos. Equality in $values pairs every left entry with some
 * still-unused right entry through matchAny, so entry order does not matter. InstrumentAction XORs
 * per-key and per-value hashes, so its result is also independent of order. valueOf turns a string
 * into a value: a leading '#' marks an encoded form read by Codec.decode, and any other text goes
 * to makeValue, which subclasses may override.
 */
package fonts;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import o.DefaultSpecialEffectsController$6;
import o.DefaultSpecialEffectsController$8;
import o.DefaultSpecialEffectsController$AnimationInfo;
import o.DefaultSpecialEffectsController$SpecialEffectsInfo;
import org.bouncycastle.asn1.ASN1ParsingException;

public abstract
class AbstractNameStyle
        implements DefaultSpecialEffectsController$SpecialEffectsInfo
{

    private static int hashValue(ValueObject value) {
        return Codec.encode(value).hashCode();
    }

    /**
     * Shallow copy: the new table holds the same key and value references, so a change inside a
     * copied value shows through both tables.
     */
    public static Hashtable copyHashtable(Hashtable paramsIn)
    {
        Hashtable params = new Hashtable();
        Enumeration keys = paramsIn.keys();
        while (keys.hasMoreElements())
        {
            Object key = keys.nextElement();
            params.put(key, paramsIn.get(key));
        }

        return params;
    }

    /**
     * Finds a match for entry in inputs and sets that slot to null, so one input entry can satisfy
     * at most one caller entry across repeated calls. With enableOid set the scan runs from the
     * last slot down, otherwise from slot zero up; null slots are skipped.
     */
    private boolean matchAny(boolean enableOid, DefaultSpecialEffectsController$6 entry, DefaultSpecialEffectsController$6[] inputs)
    {
        if (enableOid) {
            for (int input = inputs.length - 1; input >= 0; input--) {
                DefaultSpecialEffectsController$6 next = inputs[input];
                if (next != null && entriesMatch(entry, next)) {
                    inputs[input] = null;
                    return true;
                }
            }
        } else
            for (int index = 0; index != inputs.length; index++) {
                DefaultSpecialEffectsController$6 next = inputs[index];
                if (next != null && entriesMatch(entry, next)) {
                    inputs[index] = null;
                    return true;
                }
            }
        return false;
    }

    @Override
    public boolean $values(DefaultSpecialEffectsController$8 left, DefaultSpecialEffectsController$8 right) {
        DefaultSpecialEffectsController$6[] leftEntries = left.valueOf();
        DefaultSpecialEffectsController$6[] rightEntries = right.valueOf();
        boolean qualified;

        if (leftEntries.length != rightEntries.length) return false;
        else { qualified = leftEntries[0].values() != null && rightEntries[0].values() != null;
               // The backward scan is chosen only when both first entries carry a value and their
               // keys do not match.
               qualified = qualified && !leftEntries[0].values().Instrument().matches((ObjectKey) rightEntries[0].values().Instrument());
               for (int i = 0; i != leftEntries.length; i++) {
                    // The arrays have equal lengths, so if each left entry uses up one right
                    // entry, every right entry is used and the two sides match.
                    if (!matchAny(qualified, leftEntries[i], rightEntries)) {
                        return false;
                            }
                       }
              }
        return true;
    }

    protected ValueObject makeValue(ObjectIdentifier keyName, String value)
    {
        return new StringValue(value);
    }

    @Override
    public int InstrumentAction(DefaultSpecialEffectsController$8 context) {
        DefaultSpecialEffectsController$6[] entries = context.valueOf();
        int current = 0;
        for (int result = 0; result != entries.length; result++)
        {
            // For a multi-valued entry every info adds its key hash and value hash; XOR gives the
            // same total whatever the order of entries or infos.
            if (entries[result].Instrument())
            {
                DefaultSpecialEffectsController$AnimationInfo[] infos = entries[result].$values();
                for (int info = 0; info != infos.length; info++)
                    current = current ^ infos[info].Instrument().hashCode() ^ hashValue(infos[info].$values());

            } else {
                current = current ^ entries[result].values().Instrument().hashCode() ^ hashValue(entries[result].values().$values());
            }
        }
        return current;
    }

    @Override
    public ValueObject valueOf(ObjectIdentifier keyName, String value)
    {
        // Example: "#..." is decoded starting at index 1; "\#x" loses its backslash and becomes
        // the literal text "#x"; an empty string fails both length checks and goes straight to
        // makeValue.
        if (value.length() != 0 && value.charAt(0) == '#') {
            try { return Codec.decode(value, 1);
            } catch (IOException e) {
                StringBuilder b = new StringBuilder();
                b.append("can't recode value for oid ").append(keyName.getId());
                throw new ASN1ParsingException(b.toString());
            }
        } else {
            if (value.length() != 0 && value.charAt(0) == '\\') {
                value = value.substring(1);
            }
            return makeValue(keyName, value);
        }
    }

    protected boolean entriesMatch(DefaultSpecialEffectsController$6 inputA, DefaultSpecialEffectsController$6 inputB)
    {
        return Codec.matchEntries(inputA, inputB);
    }

}
