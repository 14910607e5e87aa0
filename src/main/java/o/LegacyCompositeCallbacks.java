/*
 * Deprecated interface joining BaseCallbacks and ExtraCallbacks into one type, adding no members.
 */
package o;

@Deprecated
public interface LegacyCompositeCallbacks extends BaseCallbacks, ExtraCallbacks {
}
