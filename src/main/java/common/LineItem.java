package common;

/** An item of a common.LineState line; no file calls a member of it. */
public interface LineItem {}
