/*
 * Keeps a process-wide, synchronized stack of char buffers so callers can reuse them instead of
 * allocating. take pops the most recently released buffer or allocates a new 128-char one, and
 * release pushes a buffer back only while the total pooled length stays under a cap. The cap is
 * read once at class load from the system property kotlinx.serialization.json.pool.size, falling
 * back to 0x100000 chars (1,048,576).
 */
package shared;

import kotlin.Result;

public final class CharArrayPool
{

    public static final CharArrayPool INSTANCE = new CharArrayPool();
    private static final ArrayQueue<char[]> pool = new ArrayQueue<>();
    /**
     * Running sum of the lengths of all pooled arrays, read and written only under the instance
     * lock.
     */
    private static int cacheSize = 0;
    private static final int maxSize;

    private CharArrayPool()
    {
    }

    public final char[] take()
    {
        char[] array;
        synchronized (this)
        {
            // Popping from the end makes reuse last-in-first-out, and subtracting the length keeps
            // the running sum equal to what is still pooled.
            array = pool.removeLastOrNull();
            if (array != null)
                cacheSize -= array.length;
            else
                array = null;
        }
        if(array == null)
            array = new char[128];
        return array;
    }

    public final void release(char[] array)
    {
        NullChecks.checkParameterNotNull(array, "array");
        synchronized (this)
        {
            // The test is strict: with the default cap of 1,048,576 and 1,048,448 chars pooled, a
            // 128-char array makes the sum equal the cap, so it is not kept.
            if (cacheSize + array.length < maxSize)
            {
                cacheSize += array.length;
                pool.addLast(array);
            }
            NoValue noValue = NoValue.INSTANCE;
        }
    }

    static
    {
        Object result;
        // Any throwable raised while reading, checking or parsing the property becomes a failed
        // Result instead of escaping class initialization.
        try
        {
            Result.Companion companion = Result.Companion;
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            NullChecks.checkValueNotNull(property, "getProperty(\"kotlinx.ser\u2026lization.json.pool.size\")");
            result = Result.constructor_impl(StringUtils.toIntOrNull(property));
        }
        catch (Throwable throwable)
        {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(ResultFailures.createFailure(throwable));
        }
        // A failed result or a null parse result both give a null size, which selects the default
        // cap.
        Integer size = (Integer) (Result.isFailure_impl(result) ? null : result);
        maxSize = size == null ? 0x100000 : size.intValue();
    }
}
