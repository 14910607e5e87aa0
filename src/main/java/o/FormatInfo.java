package o;

/** One of the two formats an o.ConfigKey is made of; compared with equals. */
public class FormatInfo {}
