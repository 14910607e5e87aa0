package app;

/** An item app.OffsetCallback is told of as it attaches or detaches. */
public interface OffsetItem {}
