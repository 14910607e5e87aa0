package common;

/** How a common.MenuItem shows; no file reads a member of it. */
public class MenuItemVisibility {}
