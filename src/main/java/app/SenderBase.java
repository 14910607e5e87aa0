package app;

/** Has no members; app.Sender extends it. */
public interface SenderBase {}
