package o;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A set of extensions, kept in the order they were added and looked up by object id.
 */
public class Extensions
    extends EncodableStructure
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
            return new Extensions(EncodedSequence.getInstance(obj));
        }

        return null;
    }

    /**
     * Constructor from a sequence of extensions; an id may appear only once.
     */
    private Extensions(
        EncodedSequence   seq)
    {
        Enumeration e = seq.elements();

        while (e.hasMoreElements())
        {
            ExtensionEntry ext = ExtensionEntry.getInstance(e.nextElement());

            // A repeated id in an encoded sequence throws IllegalArgumentException.
            if (extensions.containsKey(ext.getId()))
            {
                throw new IllegalArgumentException("repeated extension found: " + ext.getId());
            }

            extensions.put(ext.getId(), ext);
            ordering.addElement(ext.getId());
        }
    }

    /**
     * constructor from an array of extensions.
     */
    public Extensions(
        ExtensionEntry[]   extArray)
    {
        // Ids are not checked for repeats here. For a repeated id, the later entry replaces the
        // earlier one in the table, while the id is listed twice in ordering.
        for (int i = 0; i != extArray.length; i++)
        {
            ExtensionEntry   ext = extArray[i];
            ordering.addElement(ext.getId());
            extensions.put(ext.getId(), ext);
        }
    }

    /**
     * return the extension represented by the object identifier
     * passed in.
     *
     * @return the extension if it's present, null otherwise.
     */
    public ExtensionEntry getExtension(
        ObjectId oid)
    {
        // Returns null when the id is absent. A null oid throws NullPointerException from
        // Hashtable.
        return (ExtensionEntry)extensions.get(oid);
    }

    /**
     * return an Enumeration of the extension field's object ids.
     */
    public Enumeration oidElements()
    {
        return ordering.elements();
    }

    @Override
    public EncodedPrimitive toPrimitive()
    {
        // Entries are encoded in insertion order, not Hashtable iteration order.
        EncodableList  vec = new EncodableList(ordering.size());
        Enumeration         e = ordering.elements();

        while (e.hasMoreElements())
        {
            ObjectId                  oid = (ObjectId)e.nextElement();
            ExtensionEntry   ext = (ExtensionEntry)extensions.get(oid);

            vec.add(ext);
        }

        return new ExifMetadata(vec);
    }

    /**
     * Always returns a new array. An empty vector gives a zero-length array.
     */
    private static ObjectId[] toOidArray(Vector orderedVector)
    {
        int count = orderedVector.size();
        ObjectId[] oids = new ObjectId[count];
        for (int i = 0; i != count; ++i)
        {
            oids[i] = (ObjectId)orderedVector.elementAt(i);
        }
        return oids;
    }

    private ObjectId[] getOIDs(
        boolean critical)
    {
        Vector v = new Vector();

        for (int i = 0; i != ordering.size(); i++)
        {
            Object oid = ordering.elementAt(i);

            // Filtering keeps insertion order. E.g. [a critical, b, c critical] gives critical [a,
            // c] and non-critical [b].
            if (((ExtensionEntry)extensions.get(oid)).isCritical() == critical)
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
    public ObjectId[] getOIDs()
    {
        return toOidArray(ordering);
    }

    /**
     * return a list of the extension OIDs flagged as non-critical.
     *
     * @return an array of non-critical oids in the order they are held.
     */
    public ObjectId[] getNonCriticalOIDs()
    {
        return getOIDs(false);
    }

    /**
     * return a list of the extension OIDs flagged as critical.
     *
     * @return an array of critical oids in the order they are held.
     */
    public ObjectId[] getCriticalOIDs()
    {
        return getOIDs(true);
    }
}
