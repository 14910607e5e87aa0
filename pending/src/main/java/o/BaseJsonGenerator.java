/*
 * Base for Jackson JSON generators that keeps the feature bitmask and a write context.
 * Duplicate-name detection is attached to that context only when STRICT_DUPLICATE_DETECTION is set
 * in the constructor flags. Subclasses supply flushBuffer, and decodeSurrogate turns UTF-16
 * surrogate pairs into code points.
 */
package o;

import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;

public abstract class BaseJsonGenerator extends JsonGenerator
{

    static
    {
        Feature.WRITE_NUMBERS_AS_STRINGS.getMask();
        Feature.ESCAPE_NON_ASCII.getMask();
        Feature.STRICT_DUPLICATE_DETECTION.getMask();
    }

    protected WriteContext writeContext;
    protected int features;

    protected BaseJsonGenerator(int flags)
    {
        features = flags;
        writeContext = WriteContext.create(Feature.STRICT_DUPLICATE_DETECTION.enabledIn(flags) ? DuplicateDetector.forGenerator(this) : null);
        Feature.WRITE_NUMBERS_AS_STRINGS.enabledIn(flags);
    }

    @Override
    public void close()
        throws IOException
    {
    }

    public final boolean isFeatureEnabled(com.fasterxml.jackson.core.JsonGenerator.Feature feature)
    {
        // Each feature owns one bit of features, so a nonzero AND means that bit was set at
        // construction.
        return (features & feature.getMask()) != 0;
    }

    public StreamContext getWriteContext()
    {
        return writeContext;
    }

    // Combines a UTF-16 surrogate pair into a code point, reporting an error if the low surrogate is invalid
    protected final int decodeSurrogate(int first, int second)
        throws IOException
    {
        if (second < 56320 || second > 57343)
        {
            valueOf(new StringBuilder("Incomplete surrogate pair: first char 0x").append(Integer.toHexString(first)).append(", second 0x").append(Integer.toHexString(second)).toString());
        }
        // Subtraction binds before the shift. For example, first 0xD83D (55357) and second 0xDE00
        // (56832) give (61<<10)+65536+512 = 128512, which is 0x1F600.
        return (first - 55296 << 10) + 65536 + (second - 56320);
    }

    protected abstract void flushBuffer();
}
