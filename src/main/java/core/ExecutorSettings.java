package core;

import java.util.concurrent.Executor;

/** Which executor runs a task, with a value and a flag (written from its implementation ExecutorSettingsImpl). */
public interface ExecutorSettings {
    ExecutorFlag DEFAULT_FLAG = ExecutorFlag.NONE;

    Executor getExecutor();

    int getValue();

    ExecutorFlag getFlag();
}
