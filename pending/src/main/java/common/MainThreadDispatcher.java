/*
 * Base for main-thread dispatchers that names itself after the registered main dispatcher or that
 * dispatcher's immediate variant, and otherwise falls back to class name and hex identity.
 * limitedParallelism only validates its argument and keeps this dispatcher.
 */
package common;

public abstract class MainThreadDispatcher extends TaskDispatcher
{

    public MainThreadDispatcher()
    {
    }

    protected final String toStringInternal()
    {
        MainThreadDispatcher main = DispatcherRegistry.getMain();
        if (this == main)
        {
            return "Dispatchers.Main";
        }
        // Stays null when getImmediate throws UnsupportedOperationException, so the identity check
        // below fails and the method returns null.
        MainThreadDispatcher immediate = null;
        try
        {
            immediate = main.getImmediate();
        }
        catch (UnsupportedOperationException e)
        {
            // The main dispatcher has no immediate variant
        }
        if (this == immediate)
        {
            return "Dispatchers.Main.immediate";
        } else
        {
            return null;
        }
    }

    public abstract MainThreadDispatcher getImmediate();

    @Override
    public String toString()
    {
        String s = toStringInternal();
        if (s != null)
        {
            return s;
        } else
        {
            // Fallback form: simple class name, '@', then the hex address.
            return (new StringBuilder()).append(DebugStrings.getClassSimpleName(this)).append('@').append(DebugStrings.getHexAddress(this)).toString();
        }
    }

    @Override
    public TaskDispatcher limitedParallelism(int parallelism)
    {
        ParallelismChecks.checkParallelism(parallelism);
        return this;
    }
}
