package app;

/** A condition that holds or not (app.ActiveStateCondition: active work). */
abstract class Condition {
    public abstract boolean isSatisfied();
}
