package o;

/** The menus that o.AttachState keeps. */
public interface MenuState {
}
