package o;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.Extension;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A set of extensions, kept in the order they were added and looked up by object id.
 */
public class Extensions
    extends ASN1Object
{
    /**
     * The table gives lookup by id and the vector keeps insertion order. Every id in ordering must
     * have an entry in the table, because the encoding and getOIDs loops cast the lookup result
     * without a null check.
     */
    private Hashtable   extensions = new Hashtable();
    private Vector      ordering = new Vector();

    /**
     * return an Extensions object from the given object.
     *
     * @param obj an Extensions object, or an object that can be converted into one.
     * @return an Extensions object, or null if obj is null
     */
    public static Extensions getInstance(
        Object  obj)
    {
        if (obj instanceof Extensions)
        {
            return (Extensions)obj;
        }
        else if (obj != null)
        {
            return new Extensions(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    /**
     * Constructor from a sequence of extensions; an id may appear only once.
     */
    private Extensions(
        ASN1Sequence   seq)
    {
        Enumeration e = seq.getObjects();

        while (e.hasMoreElements())
        {
            Extension ext = Extension.getInstance(e.nextElement());

            // A repeated id in an encoded sequence throws IllegalArgumentException.
            if (extensions.containsKey(ext.getExtnId()))
            {
                throw new IllegalArgumentException("repeated extension found: " + ext.getExtnId());
            }

            extensions.put(ext.getExtnId(), ext);
            ordering.addElement(ext.getExtnId());
        }
    }

    /**
     * constructor from an array of extensions.
     */
    public Extensions(
        Extension[]   extArray)
    {
        // Ids are not checked for repeats here. For a repeated id, the later entry replaces the
        // earlier one in the table, while the id is listed twice in ordering.
        for (int i = 0; i != extArray.length; i++)
        {
            Extension   ext = extArray[i];
            ordering.addElement(ext.getExtnId());
            extensions.put(ext.getExtnId(), ext);
        }
    }

    /**
     * return the extension represented by the object identifier
     * passed in.
     *
     * @return the extension if it's present, null otherwise.
     */
    public Extension getExtension(
        ASN1ObjectIdentifier oid)
    {
        // Returns null when the id is absent. A null oid throws NullPointerException from
        // Hashtable.
        return (Extension)extensions.get(oid);
    }

    /**
     * return an Enumeration of the extension field's object ids.
     */
    public Enumeration oidElements()
    {
        return ordering.elements();
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        // Entries are encoded in insertion order, not Hashtable iteration order.
        ASN1EncodableVector  vec = new ASN1EncodableVector(ordering.size());
        Enumeration         e = ordering.elements();

        while (e.hasMoreElements())
        {
            ASN1ObjectIdentifier                  oid = (ASN1ObjectIdentifier)e.nextElement();
            Extension   ext = (Extension)extensions.get(oid);

            vec.add(ext);
        }

        return new DERSequence(vec);
    }

    /**
     * Always returns a new array. An empty vector gives a zero-length array.
     */
    private static ASN1ObjectIdentifier[] toOidArray(Vector orderedVector)
    {
        int count = orderedVector.size();
        ASN1ObjectIdentifier[] oids = new ASN1ObjectIdentifier[count];
        for (int i = 0; i != count; ++i)
        {
            oids[i] = (ASN1ObjectIdentifier)orderedVector.elementAt(i);
        }
        return oids;
    }

    private ASN1ObjectIdentifier[] getOIDs(
        boolean critical)
    {
        Vector v = new Vector();

        for (int i = 0; i != ordering.size(); i++)
        {
            Object oid = ordering.elementAt(i);

            // Filtering keeps insertion order. E.g. [a critical, b, c critical] gives critical [a,
            // c] and non-critical [b].
            if (((Extension)extensions.get(oid)).isCritical() == critical)
            {
                v.addElement(oid);
            }
        }

        return toOidArray(v);
    }

    /**
     * return a list of object identifiers representing the OIDs
     * in this extensions object.
     *
     * @return an array of the object in the order they are held.
     */
    public ASN1ObjectIdentifier[] getOIDs()
    {
        return toOidArray(ordering);
    }

    /**
     * return a list of the extension OIDs flagged as non-critical.
     *
     * @return an array of non-critical oids in the order they are held.
     */
    public ASN1ObjectIdentifier[] getNonCriticalOIDs()
    {
        return getOIDs(false);
    }

    /**
     * return a list of the extension OIDs flagged as critical.
     *
     * @return an array of critical oids in the order they are held.
     */
    public ASN1ObjectIdentifier[] getCriticalOIDs()
    {
        return getOIDs(true);
    }
}
