package app;

/** The owner app.UnwindStack is made for and unwound with; its callers use no member of it. */
public interface StackOwner {
}
