package o;

/** An entry o.ItemRepository stores and finds; no file reads a member of it. */
public class Item {}
