package internal;

/** Has no members; internal.BinderHolder extends it. */
public class BinderHolderBase {}
