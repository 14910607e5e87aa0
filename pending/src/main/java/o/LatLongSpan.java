/*
 * A BaseSpan built from Attributes that returns itself as both its default and its current
 * OrfFormat.
 */
package o;

class LatLongSpan extends BaseSpan
{
    LatLongSpan(Attributes attrs)
    {
        super(attrs);
    }

    @Override
    OrfFormat getDefaultFormat()
    {
        return this;
    }

    @Override
    OrfFormat getFormat()
    {
        return this;
    }
}
