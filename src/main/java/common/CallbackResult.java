package common;

/** The result a common.ContextCallback is typed by (common.ErrorPropagatingCallback's; only named). */
public interface CallbackResult {
}
