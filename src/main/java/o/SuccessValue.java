package o;

/**
 * The value o.Success holds as its shared default (written from its one caller: only named as a type).
 */
public final class SuccessValue {
}
