package common;

/** An object a common.ObjectPool keeps for reuse. */
public interface Poolable {}
