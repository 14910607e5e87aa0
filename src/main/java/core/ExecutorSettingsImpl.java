/*
 * Immutable value holding an executor, an int value and a flag, with equality over all three
 * fields.
 */
package core;

import java.util.Objects;
import java.util.concurrent.Executor;

public class ExecutorSettingsImpl implements ExecutorSettings {

    /**
     * Default settings carry no executor and a zero value.
     */
    public final static ExecutorSettingsImpl DEFAULT = new ExecutorSettingsImpl(null, 0, ExecutorSettingsImpl .DEFAULT_FLAG);


    ExecutorSettingsImpl (Executor executor, int value, ExecutorFlag flag) { 
        this.executor = executor; this.value = value; this.flag = flag;
    }

    /**
     * Gets the executor.
     * 
     * @return The executor
     */
    public Executor getExecutor() {return executor;}

    /**
     * Gets the value.
     * 
     * @return The value
     */
    public int getValue() {return value;}

    /**
     * Gets the flag.
     * 
     * @return The flag
     */
    public ExecutorFlag getFlag() {return flag;}

    @Override
    public boolean equals(Object other0) {
        if (this == other0) return true;
        if (!(other0 instanceof ExecutorSettingsImpl)) return false;
        ExecutorSettingsImpl other = (ExecutorSettingsImpl) other0;
        // The executor may be null and is compared with Objects.equals, but flag is dereferenced,
        // so it must be non-null for equals and hashCode.
        return Objects.equals(executor, other.executor) && value == other.value && flag.equals(other.flag);
    }

    @Override
    public int hashCode() {
        // Combines the same three fields as equals, so equal settings hash alike.
        return (((Objects.hashCode(executor)) * 31) + value) * 31 + flag.hashCode();
    }

    private final Executor executor;
    private final int value;
    private final ExecutorFlag flag;
}
